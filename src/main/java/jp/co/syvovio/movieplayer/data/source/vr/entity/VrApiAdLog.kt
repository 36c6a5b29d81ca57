/*
 * Holds one playback ad log entry and turns it into a flat string map keyed by short parameter
 * names. Callers set the mutable Builder's fields and then call build(). build() first writes the
 * raw inputs to the debug log. It then passes each value through the base-class required,
 * requiredLong, requiredAny or optional helpers, turning enum choices into their string codes.
 * export() then flattens the resulting immutable entry into an ordered map. The nested enums fix
 * the string codes that each coded field may carry.
 */
package jp.co.syvovio.movieplayer.data.source.vr.entity

import timber.log.Timber

/**
 * 動画再生ログ
 */
data class VrApiAdLog(
        /** アカウントID */
        val a: String,
        /** ランダムな値 */
        val r: String,
        /** タグタイプ */
        val t: String,
        /** アプリケーションID(パッケージ名) */
        val appid: String,
        /** GoogleAdvertisingID */
        val dcid: String,
        /** Do Not Track */
        val dnt: String,
        /** デバイスタイプ */
        val dctype: String,
        /** OSタイプ */
        val dcos: String,
        /** OSバージョン */
        val dcosver: String?,
        /** リファラ */
        val ref: String?,
        /** URL */
        val url: String?,
        /** サイト */
        val site: String,
        /** 番組パートナーCM枠番 */
        val pc: String,
        /** アドサーバID
         *
         * contentId
         */
        val ad: String,
        /** レイヤーID */
        val roll: String,
        /** パーセンテージ */
        val metrics: String,
        /** UUID */
        val luid: String,
        val u1: String?,
        val u2: String?,
        val u3: String?,
        val u4: String?,
        val u5: String?,
        val u6: String?,
        val u7: String?,
        val u8: String?,
        val u9: String?,
        val ptag: String?,
        val hci: String?,
        val hca: String?,
        val hce: String?,
        val hpc: String?,
        val hcr: String?,
        val hld: String?
) : VrApiAbsLog() {

    /**
     *  タグタイプ
     */
    enum class TagType constructor(val value: String) {

        /** WEBタグ(JavaScript) */
        BROWSER("browser"),

        /** Appタグ(M-TAG) */
        APPL("appl")
    }

    /**
     *  Do Not Track
     */
    enum class DoNotTrack constructor(val dnt: Int, val value: String = "$dnt") {

        /** 許可 */
        OPT_IN(0),

        /** 拒否 */
        OPT_OUT(1)
    }

    /**
     *  デバイスタイプ
     */
    enum class DeviceType constructor(val value: String) {

        /** スマートフォン */
        PHONE("phone"),

        /** タブレット */
        TABLET("tablet"),

        /** TV */
        TV("tv")
    }

    /**
     *  OSタイプ
     */
    enum class DeviceOS constructor(val value: String) {

        /** ios */
        IOS("ios"),

        /** android */
        ANDROID("android"),

        /** android tv */
        ANDROID_TV("androidtv"),

        /** fire tv */
        FIRE_TV("firetv"),

        /** apple tv */
        APPLE_TV("appletv")
    }

    /**
     *  レイヤーID
     */
    enum class Roll constructor(val value: String) {

        /** プレロール */
        PRE("pre"),

        /** ミッドロール */
        MID("mid"),

        /** ポストロール */
        POST("post")
    }

    /**
     * 再生パーセント
     */
    enum class Metrics constructor(val metrics: Int, val value: String = "$metrics") {

        /**
         * Each value defaults to the number as text, so M_0 gives "0" and M_100 gives "100"; these
         * are the percentage codes that end up in the metrics field.
         */
        M_0(0),

        M_25(25),

        M_50(50),

        M_75(75),

        M_100(100)
    }

    /**
     * Flattens the entry into a map for the base-class export contract, using the short field
     * names as keys.
     */
    override fun export(): Map<String, String> {
        // LinkedHashMap keeps insertion order, so the keys come out exactly in the order written
        // below. With the default load factor, a capacity of 64 holds all 33 possible keys without
        // resizing.
        val map = LinkedHashMap<String, String>(64)
        // Non-null fields are set directly, so these keys are present in every exported map.
        map["a"] = a
        map["r"] = r
        map["t"] = t
        map["appid"] = appid
        map["dcid"] = dcid
        map["dnt"] = dnt
        map["dctype"] = dctype
        map["dcos"] = dcos
        // Nullable fields go through putIf instead of a plain set, so how an absent value is
        // treated is left to that helper.
        map.putIf("dcosver", dcosver)
        map.putIf("ref", ref)
        map.putIf("url", url)
        map["site"] = site
        map["pc"] = pc
        map["ad"] = ad
        map["roll"] = roll
        map["metrics"] = metrics
        map["luid"] = luid
        map.putIf("u1", u1)
        map.putIf("u2", u2)
        map.putIf("u3", u3)
        map.putIf("u4", u4)
        map.putIf("u5", u5)
        map.putIf("u6", u6)
        map.putIf("u7", u7)
        map.putIf("u8", u8)
        map.putIf("u9", u9)
        map.putIf("ptag", ptag)
        map.putIf("hci", hci)
        map.putIf("hca", hca)
        map.putIf("hce", hce)
        map.putIf("hpc", hpc)
        map.putIf("hcr", hcr)
        map.putIf("hld", hld)
        // Logs the finished map so its key/value pairs can be compared with the line that the
        // builder's log() wrote before conversion.
        Timber.d("[export] $map")
        return map
    }

    /**
     * 動画再生ログ生成用builder
     *
     * @param timestamp 送信時刻
     * @param appId アプリ識別子
     */
    class Builder(
            var accountId: String? = null,
            var timestamp: Long? = null,
            var tagType: String? = null,
            var appId: String? = null,
            var gaid: String? = null,
            var dnt: DoNotTrack? = null,
            var deviceType: DeviceType? = null,
            var deviceOS: String? = null,
            var deviceOSVersion: String? = null,
            var ref: String? = null,
            var url: String? = null,
            var site: String? = null,
            var programId: String? = null,
            var adId: String? = null,
            var roll: Roll? = null,
            var metrics: Metrics? = null,
            var uuid: String? = null,
            var u1: String? = null,
            var u2: String? = null,
            var u3: String? = null,
            var u4: String? = null,
            var u5: String? = null,
            var u6: String? = null,
            var u7: String? = null,
            var u8: String? = null,
            var u9: String? = null,
            var ptag: String? = null,
            var hci: String? = null,
            var hca: String? = null,
            var hce: String? = null,
            var hpc: String? = null,
            var hcr: String? = null,
            var hld: String? = null
    ) : VrApiAbsLog.Builder<VrApiAdLog>("VrApiAdLog") {

        /**
         * The constructor arguments are positional and must follow the data class parameter order.
         * Nearly all of them are Strings, so swapping two would still compile and would put values
         * under the wrong keys.
         */
        override fun build(): VrApiAdLog {
            // Runs before any value is checked or converted, so the log shows the inputs as set
            // rather than the codes that end up in the entry.
            log()
            // timestamp goes through requiredLong to fill r. dnt, deviceType, roll and metrics are
            // mapped by their lambdas to codes; for example, DoNotTrack.OPT_OUT becomes "1" and
            // Metrics.M_25 becomes "25". The first string in each call is the label the helper
            // receives, such as "ur" for url, not the export key.
            return VrApiAdLog(
                    required("accountId", accountId),
                    requiredLong("random", timestamp),
                    required("tagType", tagType),
                    required("appId", appId),
                    required("gaid", gaid),
                    requiredAny("dnt", dnt) { v: DoNotTrack -> v.value },
                    requiredAny("deviceType", deviceType) { v: DeviceType -> v.value },
                    required("deviceOs", deviceOS),
                    optional("deviceOsVersion", deviceOSVersion),
                    optional("ref", ref),
                    optional("ur", url),
                    required("site", site),
                    required("programId", programId),
                    required("adId", adId),
                    requiredAny("roll", roll) { v: Roll -> v.value },
                    requiredAny("metrics", metrics) { v: Metrics -> v.value },
                    required("uuid", uuid),
                    optional("u1", u1),
                    optional("u2", u2),
                    optional("u3", u3),
                    optional("u4", u4),
                    optional("u5", u5),
                    optional("u6", u6),
                    optional("u7", u7),
                    optional("u8", u8),
                    optional("u9", u9),
                    optional("ptag", ptag),
                    optional("hci", hci),
                    optional("hca", hca),
                    optional("hce", hce),
                    optional("hpc", hpc),
                    optional("hcr", hcr),
                    optional("hld", hld)
            )
        }

        /**
         * Writes every builder value on one debug line, labelled with the export key and the
         * builder name where they differ, as in pc(programId).
         */
        fun log() {
            // Inside run, this refers to the StringBuilder, so the closing Timber call prints the
            // assembled text.
            StringBuilder().run {
                append("a(accountId)=").append(accountId)
                append(" r(random)=").append(timestamp)
                append(" t(tagType)=").append(tagType)
                append(" appId=").append(appId)
                append(" gaid=").append(gaid)
                // Enum values are appended through toString, so this shows the constant name, such
                // as OPT_OUT, rather than its code "1"; unset values appear as the text null.
                append(" dnt=").append(dnt)
                append(" dctype(deviceType)=").append(deviceType)
                append(" dcos(deviceOs)=").append(deviceOS)
                append(" dcosver(deviceOsVersion)=").append(deviceOSVersion)
                append(" ref=").append(ref)
                append(" ur=").append(url)
                append(" site=")
                        .append(site)
                append(" pc(programId)=").append(programId)
                append(" ad(adId)=").append(adId)
                append(" roll=").append(roll)
                append(" metrics=").append(metrics)
                append(" luid(uuid)=").append(uuid)
                append(" u1=").append(u1)
                append(" u2=").append(u2)
                append(" u3=").append(u3)
                append(" u4=").append(u4)
                append(" u5=").append(u5)
                append(" u6=").append(u6)
                append(" u7=").append(u7)
                append(" u8=").append(u8)
                append(" u9=").append(u9)
                append(" ptag=").append(ptag)
                append(" hci=").append(hci)
                append(" hca=").append(hca)
                append(" hce=").append(hce)
                append(" hpc=").append(hpc)
                append(" hcr=").append(hcr)
                append(" hld=").append(hld)
                Timber.d("[log] $this")
            }
        }
    }
}
