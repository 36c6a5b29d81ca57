/*
 * Builds ad request data for playback: a VMAP URL, one CSAI source URL per ad, and a flat field
 * map for GAM ad calls. Each public entry point starts with makeParams, which fills a TagParams
 * and a CustomParams from the ad fields, the VR ad attributes and the enquete data, and masks
 * identifiers when optInState says the user opted out. Source templates go through makeTemplate,
 * which splits them into base URL, tag query and cust_params tail. The exported maps then fill
 * each part through UrlTemplate.build before the parts are joined again. CustomParams is an inner
 * class because its default is_lat and its set methods read the repository's optInState and
 * faRepository.
 */
package jp.co.syvovio.movieplayer.data.repository

import io.reactivex.Observable
import io.reactivex.Single
import jp.co.syvovio.movieplayer.data.source.ad.service.AdApiService
import jp.co.syvovio.movieplayer.data.source.common.mapper.putAnyIf
import jp.co.syvovio.movieplayer.data.source.common.mapper.putIf
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiAdLog
import jp.co.syvovio.movieplayer.data.util.QueryParamsUtils
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.lib.uri.UrlTemplate
import jp.co.syvovio.movieplayer.model.EnqueteData
import jp.co.syvovio.movieplayer.model.OptInEvent
import jp.co.syvovio.movieplayer.model.OptInState
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.model.TvcuAttr
import jp.co.syvovio.movieplayer.model.VrAdSetting
import jp.melrovio.streaksplayer.model.STRCSAIAd
import timber.log.Timber

/**
 * Ad Repository
 */
class AdRepository(
        private val apiService: AdApiService,
        optInRepository: OptInRepository,
        private val enqueteRepository: EnqueteRepository,
        private val vrRepository: VrRepository,
        private val faRepository: FaRepository,
        schedulerProvider: SchedulerProvider
) : OptInSensitiveRepository("[AD R]", optInRepository, schedulerProvider = schedulerProvider) {

    /** vmap url template */
    class Template(val url: String, val tag: String, val custom: String)

    /** vmap params */
    class Params(val tag: TagParams, val custom: CustomParams)

    /**
     * Opt-in events trigger no work here, because optInState is read again each time parameters
     * are built. A change therefore takes effect on the next URL request.
     */
    override fun handleOptInEvent(event: OptInEvent) {
    }


    /**
     * VMAP URL 取得
     *
     */
    fun getVmapUrl(
            playbackSource: PlaybackSource,
            program: String? = null,
            episode: String? = null,
            vid: String? = null,
            contactIdEx: String? = null
    ): Single<String> {
        val src = playbackSource.getVmapSrc()
        Timber.d("[getVmapUrl] src=$src")

        // A null or blank source gives an empty string rather than an error, so callers must treat
        // "" as meaning no VMAP URL.
        if (src.isNullOrBlank()) {
            return Single.just("")
                    .subscribeOn(schedulerProvider.io)
        }

        // The template is parsed inside map, after the parameters are resolved, so parsing also
        // runs on the io scheduler.
        return makeParams(playbackSource.adFields)
                .map { params ->
                    val template = makeTemplate(src)
                    // contactIdEx becomes the tag's vid. The vid argument goes only into the
                    // custom parameters.
                    makeVmapUrl(template, params, program, episode, vid, contactIdEx)
                }
                .subscribeOn(schedulerProvider.io)
    }

    fun getCsaiAds(playbackSource: PlaybackSource): Single<List<STRCSAIAd>> {
        Timber.d("[getCsaiAds]")
        val ads = playbackSource.ads
        // vr_tagid2 を付加したアドフィールドでタグを生成
        val tmpAdFields = playbackSource.adFields.toMutableMap()
        // The key is added to a copy, so playbackSource.adFields is left unchanged. Because
        // TagParams and CustomParams both export adFields, vr_tagid2 appears in both the tag and
        // the custom part.
        tmpAdFields["vr_tagid2"] = VR_TAGID2
        // An empty ad list returns at once without calling makeParams, so the enquete and VR
        // lookups are skipped.
        return if (ads.isEmpty()) {
            Single.just(emptyList<STRCSAIAd>())
        } else {
            // One Params instance is built and shared by every ad in the list, so all CSAI URLs
            // carry the same identifiers and attributes.
            makeParams(tmpAdFields)
                    .flatMap { params ->
                        Observable.fromIterable(ads)
                                .map { ad ->
                                    val template = makeTemplate(ad.src)
                                    val src = makeCsaiSrc(template, params)
                                    // Only src is rewritten; type and timeOffset are copied
                                    // unchanged from the source ad.
                                    STRCSAIAd(ad.type, src, ad.timeOffset)
                                }.toList()
                    }
        }.subscribeOn(schedulerProvider.io)
    }


    // region private

    /**
     * テンプレート中の url パラメータを差し替え
     */
    private fun fixTemplate(src: String): String {
        Timber.d("[fixTemplate]")
        // The regex needs '&' on both sides, so a url parameter that is first or last in the query
        // is not replaced. For example "a=1&url=x&b=2" becomes "a=1&url=" + URL + "&b=2".
        return src.replace(URL_PATTERN, URL_REPLACE)
    }

    /**
     * テンプレート文字列を解析して Template化
     */
    internal fun makeTemplate(src: String): Template {
        val url = fixTemplate(src)

        Timber.d("[makeTemplate]")

        // urlとquery部に分割
        var pos = url.indexOf('?')
        // With no '?', pos becomes the last index, so the whole string is used as adUrl and the
        // query is empty; the result is Template(url, "", "").
        if (pos < 0) {
            pos = url.length - 1
            // Only an empty src reaches this, because length - 1 is then -1.
            if (pos < 0) {
                return Template("", "", "")
            }
        }
        val adUrl = url.substring(0, pos + 1)
        if (adUrl.isBlank()) {
            return Template("", "", "")
        }

        // タグ部分とカスタムパラメータ部分を取得
        val query = url.substring(pos + 1)
        if (query.isBlank()) {
            return Template(adUrl, "", "")
        }
        // CUST_PARAMS begins with '&', so a query that starts with "cust_params=" is not split and
        // is kept whole as the tag.
        pos = query.indexOf(CUST_PARAMS)
        var custAfter = false
        if (pos < 0) {
            pos = query.length
        } else {
            custAfter = true
        }
        val tag = query.substring(0, pos)
        // When the query starts directly with "&cust_params=", the tag is blank and the custom
        // part is dropped as well.
        if (tag.isBlank()) {
            return Template(adUrl, "", "")
        }
        var custom = if (custAfter) {
            query.substring(pos + CUST_PARAMS.length)
        } else {
            ""
        }
        if (custom.isBlank()) {
            custom = ""
        }

        return Template(adUrl, tag, custom)
    }

    /**
     * 広告パラメータ生成
     */
    private fun makeParams(adFields: Map<String, Any>): Single<Params> {
        Timber.d("[makeParams]")
        // fromCallable defers the work to subscription time, so vrRepository.getAdAttr runs on the
        // subscriber's scheduler. Each subscription builds fresh Params with a new random value.
        return Single.fromCallable {
                    Params(
                            TagParams(random = System.currentTimeMillis(), adFields = adFields),
                            CustomParams(adFields)
                    ).also { params ->
                        val adAttr = vrRepository.getAdAttr()
                        Timber.d("adFields=$adFields: adAttr: $adAttr")
                        // The VR attributes are set before the enquete data arrives, so vr_t,
                        // vr_dcos and vr_luid are in place even when the enquete fetch fails.
                        params.custom.set(adAttr)
                    }
                }
                .flatMap { params ->
                    enqueteRepository.getEnqueteData()
                            // 取得に失敗した場合は空データで処理を続ける
                            .onErrorReturn {
                                Timber.w(it)
                                EnqueteData.empty()
                            }
                            .map { enqueteData ->
                                val attr = enqueteRepository.getTvcuAttr(enqueteData)
                                // Both holders read optInState at this moment; opting out masks
                                // rdid, ppid and the uuid fields, and the tvcu attributes become
                                // null in the next step.
                                params.tag.set(optInState, enqueteData)
                                params.custom.set(optInState, enqueteData)
                                params.custom.set(attr)

                                params
                            }
                }
    }

    /**
     * VMAP URL生成
     */
    private fun makeVmapUrl(
            template: Template,
            params: Params,
            program: String?,
            episode: String?,
            vid: String?,
            contactIdEx: String?
    ): String {
        Timber.d("[makeVmapUrl] vid=$vid program=$program episode=$episode")

        // The tag template is filled from the exported tag map. With contactIdEx null, no vid key
        // is exported.
        val tag = UrlTemplate.build(template.tag, params.tag.export(contactIdEx))
        val custom = params.custom.replaceVmapCustomParams(template.custom, vid, program, episode)
        Timber.d("[makeVmapUrl] custom=$custom")

        val cust_params = when {
            // An empty custom result leaves out the whole cust_params section instead of sending
            // an empty value.
            custom.isEmpty() -> ""
            else -> CUST_PARAMS + custom
        }
        val postfix = if (template.url.indexOf("?") > 0) {
            ""
        } else {
            "?"
        }
        val vmapUrl = "${template.url}$postfix$tag&sid=0$cust_params"
        Timber.d("[makeVmapUrl] vmapUrl=$vmapUrl")
        return vmapUrl
    }

    private fun fixVmapTagParams(tag: String): String {
        Timber.d("[fixVmapTagParams]")
        return QueryParamsUtils.removeKeys(tag, TAGS_REMOVED)
    }

    internal fun makeCsaiSrc(template: Template, params: Params): String {
        Timber.d("[makeCsaiSrc]")

        val tag = UrlTemplate.build(template.tag, params.tag.export())
        // The vr_appid value is turned into the {vr_appid} macro so that the export fills it with
        // VR_APPID. Because the custom text has no leading '&', a vr_appid that comes first in it
        // is not matched.
        val customSrc = template.custom.replace(VR_APPID_PATTERN, VR_APPID_REPLACE)
        val custom = UrlTemplate.build(customSrc, params.custom.export())

        // 開始URL準備
        val csaiParam = if (custom.isEmpty()) "" else CUST_PARAMS + custom
        // No '&sid=0' is inserted here, unlike in the VMAP URL; the tag follows the base URL
        // directly.
        var csaiSrc = "${template.url}$tag$csaiParam"
        // DVR MIDCSAI の場合は DVR 用パラメータ追加
        if (csaiSrc.indexOf(DVR_CSAI_URL_PATTERN) >= 0) {
            // vid is taken from the ad fields only when it is a String; any other type gives null,
            // and then no vid key is written.
            val vid = (params.custom.adFields?.get("vid") as? String)
            val isOptIn = !optInState.optOut
            val vrDnt = if (isOptIn)
                VrApiAdLog.DoNotTrack.OPT_IN.value
            else
                VrApiAdLog.DoNotTrack.OPT_OUT.value
            // The appended block is the getVmapCustomParams string plus fixed vr_pf, rdid and
            // vr_dnt keys. vr_dnt follows the current opt-in state.
            val dvrMidCsaiAppendParameter = params.custom.getVmapCustomParams(vid) +
                    "&vr_pf=1022&rdid=\$&vr_dnt=" + vrDnt
            // The separator depends on whether the URL already has a query: '?' when it has none,
            // '&' otherwise.
            csaiSrc += if (csaiSrc.indexOf('?') < 0) "?" + dvrMidCsaiAppendParameter else "&" + dvrMidCsaiAppendParameter
            Timber.d("makeCsaiSrc DVR MID SSAI src:$csaiSrc")
        }

        return csaiSrc
    }

    /**
     * GAM広告データ呼び出し用のアドフィールド作成
     */
    fun getCsaiAdFields(playbackSource: PlaybackSource, isLive: Boolean = false): Single<Map<String, String>> {
        Timber.d("[getCsaiAdFields]")
        return makeParams(playbackSource.adFields.toMutableMap())
                .map { params ->
                    val custom = params.custom.getVmapCustomParams(playbackSource.refId) +
                            "&vr_type=live&vr_c=splive&vr_pf=1022&vr_u3=&vr_opt15=PLAY&vr_tagid2=0003"
                    val customMap = params.custom.export()
                    // personalIsLat is "1" when opted out and "0" otherwise. is_lat, by contrast,
                    // carries the CustomParams DoNotTrack value.
                    val personalIsLat = if (optInState.optOut) "1" else "0"
                    val rdid = params.custom.rdid.orEmpty()
                    val luid = params.custom.vr_luid.orEmpty()
                    // ライブの場合は デリバリー種別を "splive"に変更
                    val deliveryType = if(isLive) "splive" else ""
                    val adFieldMap = mapOf("cust_params" to custom,
                            "vid" to "${playbackSource.refId}",
                            "ppid" to VR_APPID,
                            "device" to "android",
                            "is_lat" to "${params.custom.is_lat}",
                            "idtype" to "adid",
                            "iuid" to rdid,
                            "vr_uuid" to luid,
                            "delivery_type" to deliveryType,
                            "tag_type" to "appl",
                            "item_programkey" to "",
                            "item_category" to "${playbackSource.refId}",
                            "personalIsLat" to personalIsLat
                            )
                    // カスタムパラメータとアドフィールドを合併して返す
                    val map = customMap + adFieldMap
                    Timber.d("[getCsaiAdFields] customMap=${customMap} customMap=$adFieldMap")
                    Timber.d("[getCsaiAdFields] retrun map_=${map} ")
                    map
                }
    }

    /**
     * Holds the values for the tag part of the URL. Only os, vid, rdid, is_lat, idtype and
     * adFields reach export; random, ppid and description_url are not exported.
     */
    class TagParams(
            /** device OS */
            var os: String = OS_VALUE,

            var random: Long? = null,

            /** Description URL */
            var description_url: String? = DESCRIPTION_URL,

            /** PPID */
            var ppid: String? = null,

            /** IUID (RDID) */
            var rdid: String? = null,

            /** ID Type */
            var idtype: String = ID_TYPE,

            /** Is LAT  */
            var is_lat: Boolean? = null,

            var adFields: Map<String, Any>? = null

    ) {
        fun set(optInState: OptInState, enqueteData: EnqueteData?): TagParams =
                apply {
                    Timber.d("[set] optInState=$optInState enqueteData=$enqueteData")
                    // Opted out: is_lat is false, rdid is "optout" and ppid is empty. Opted in:
                    // rdid is the enquete iuid and ppid is that iuid with hyphens removed.
                    if (optInState.optOut) {
                        is_lat = false
                        rdid = "optout"
                        ppid = ""
                    } else {
                        is_lat = true
                        rdid = enqueteData?.iuid
                        ppid = getPpid(enqueteData)
                    }
                }

        /**
         * タグ情報のマップ化
         *
         * @param vid vodID
         * @return Map
         */
        fun export(vid:String? = null): Map<String, String> {
            val map: LinkedHashMap<String, String> = LinkedHashMap(16)

            // os
            map.put("os", OS_VALUE)

            // vid
            if (vid != null) {
                // vid is placed right after os, so it comes before the identifier keys in the
                // map's insertion order.
                map.put("vid", vid)
            }

            map.putIf("rdid", rdid)
            // The value is inverted on export: is_lat true, which the opted-in state sets, becomes
            // "0", and false becomes "1".
            map.putAnyIf("is_lat", is_lat) { if (it) "0" else "1" }
            map.putIf("idtype", idtype)
            adFields?.forEach {
                // Ad fields are added last. A key that already exists keeps its position but takes
                // the ad field's value, so ad fields can override rdid or idtype.
                map.put(it.key, it.value.toString())
            }

            Timber.d("[export] map=$map")

            return map
        }
    }

    /**
     * Holds the values for cust_params. is_lat defaults from optInState at construction, and
     * set(optInState, …) does not update it.
     */
    inner class CustomParams(
            val adFields: Map<String, Any>?,
            var rdid: String? = null,
            var ppid: String? = null,
            var uuid: String? = null,
            var tvcu_pcode: String? = null,
            var tvcu_ccode: String? = null,
            var tvcu_zcode: String? = null,
            var tvcu_g: TvcuAttr.Gender? = null,
            var tvcu_gcode: Int? = null,
            var tvcu_age: Int? = null,
            var tvcu_agegrp: TvcuAttr.AgeGrp? = null,
            val vr_a: String = VR_A,
            var vr_t: String? = null,
            val vr_appid: String = VR_APPID,
            var vr_dcos: String? = null,
            val vr_site: String = VR_SITE,
            var vr_luid: String? = null,
            var is_lat: String =
                if (!optInState.optOut)
                    VrApiAdLog.DoNotTrack.OPT_IN.value
                else
                    VrApiAdLog.DoNotTrack.OPT_OUT.value,
            var ssai_uuid: String? = null

    ) {
        private fun encodeSlash(src: String?): String? {
            Timber.d("[encodeSlash]")
            return src?.replace("/", "%2F")
        }

        /**
         * ssai_uuid is the value that export writes under the key uuid. The uuid field is used
         * only by getVmapCustomParams and replaceVmapCustomParams.
         */
        fun set(optInState: OptInState, enqueteData: EnqueteData?) {
            val optin = !optInState.optOut
            Timber.d("[set] optin=$optin enqueteData=$enqueteData")
            // rdid and ssai_uuid come from optInState.gaid, and uuid from faRepository. All three
            // become "optout" when opted out, as does ppid, which otherwise takes the enquete iuid.
            rdid = if (optin) optInState.gaid else "optout"
            uuid = if (optin) faRepository.gaid else "optout"
            ppid = if (optin) enqueteData?.iuid else "optout"
            ssai_uuid = if (optin) optInState.gaid else "optout"
        }

        fun set(tvcuAttr: TvcuAttr) {
            Timber.d("[set] tvcuAttr=$tvcuAttr")
            // This checks the repository's current optInState, not a passed-in one; when opted
            // out, all seven attributes are cleared to null.
            tvcu_pcode = if (!optInState.optOut) tvcuAttr.pcode else null
            tvcu_ccode = if (!optInState.optOut) tvcuAttr.ccode else null
            tvcu_zcode = if (!optInState.optOut) tvcuAttr.zcode else null
            tvcu_g = if (!optInState.optOut) tvcuAttr.gender else null
            tvcu_gcode = if (!optInState.optOut) tvcuAttr.genderCode else null
            tvcu_age = if (!optInState.optOut) tvcuAttr.age else null
            tvcu_agegrp = if (!optInState.optOut) tvcuAttr.ageGrp else null
        }

        fun set(pair: Pair<VrAdSetting, String>) {
            Timber.d("[set] pair=$pair")
            val adSetting = pair.first
            // Each call overwrites the previous VR values; nothing is merged.
            vr_luid = pair.second
            vr_t = adSetting.t
            vr_dcos = adSetting.dcos
        }

        fun export(): Map<String, String> {
            Timber.d("[export]")
            val map: LinkedHashMap<String, String> = LinkedHashMap(128)

            map.putIf("pcode", tvcu_pcode)
            map.putIf("ccode", tvcu_ccode)
            map.putIf("zcode", tvcu_zcode)
            map.putAnyIf("gender", tvcu_g) { it.id }
            map.putAnyIf("gender_code", tvcu_gcode) { it.toString() }
            map.putAnyIf("age", tvcu_age) { it.toString() }
            map.putAnyIf("agegrp", tvcu_agegrp) { it.id.toString() }

            // device_idfv
            map.putIf("device_idfv", ppid)

            // vr設定
            map.putIf("vr_t", vr_t)
            map.putIf("vr_dcos", vr_dcos)
            map.putIf("vr_luid", vr_luid)

            // rdid
            map.putIf("rdid", rdid)

            // vr_appid
            map.put("vr_appid", VR_APPID)

            // uuid
            map.putIf("uuid", ssai_uuid)

            // ad_field
            adFields?.forEach {
                // Ad fields come last and override earlier keys with the same name, while those
                // keys keep their first position.
                map.put(it.key, it.value.toString())
            }

            return map
        }

        /**
         * VMAP URL のための cust_params 生成
         */
        fun getVmapCustomParams(vid: String? = null, program: String? = null, episode: String? = null): String {
            // Values are appended raw, without URL encoding. vid, program and episode are left out
            // when null, but every other key is written even when empty, for example "vr_uid=&".
            val builder: StringBuilder = StringBuilder(2048)

            // vid
            vid?.let {
                builder.putTo("vid", it)
            }

            // dev
            builder.putTo("dev", VR_TAGID2)

            // uuid
            builder.putTo("uuid", uuid)

            // vr_luid
            builder.putTo("vr_uid", vr_luid)

            // program
            program?.let {
                builder.putTo("program", it)
            }
            // episode
            episode?.let {
                builder.putTo("episode", it)
            }
            // device_type
            builder.put("device_type", "Android")
            // platform_type
            builder.put("platform_type", "appl")

            // pcode
            builder.putTo("pcode", tvcu_pcode)
            // ccode
            builder.putTo("ccode", tvcu_ccode)
            // zcode
            builder.putTo("zcode", tvcu_zcode)
            // gender
            builder.putAnyTo("gender", tvcu_g) { it.id }
            // gender_code
            builder.putAnyTo("gender_code", tvcu_gcode) { it.toString() }
            // age
            builder.putAnyTo("age", tvcu_age) { it.toString() }
            // agegrp
            builder.putAnyTo("agegrp", tvcu_agegrp) { it.id.toString() }

            // random
            val time: Long = System.currentTimeMillis() / 1000
            // random is the current time in seconds, unlike TagParams.random, which is in
            // milliseconds.
            builder.putAnyTo("random", time) { it.toString() }

            // iuid
            builder.putTo("iuid", uuid)
            val customParams = builder.toString()
            Timber.d("[getVmapCustomParams] customParams=$customParams")
            return customParams
        }

        /**
         * cust_params 差し替え
         */
        fun replaceVmapCustomParams(custom: String, vid: String? = null, program: String? = null, episode: String? = null): String {
            // This builds the same keys as getVmapCustomParams plus is_lat, but as a map used to
            // fill macros in the template's custom text instead of being appended.
            val map: LinkedHashMap<String, String> = LinkedHashMap(128)

            // vid
            vid?.let {
                map.putIf("vid", it)
            }

            // dev
            map.putIf("dev", VR_TAGID2)

            // uuid
            map.putIf("uuid", uuid)

            // vr_uid
            map.putIf("vr_uid", vr_luid)

            // program
            program?.let {
                map.putIf("program", it)
            }

            // episode
            episode?.let {
                map.putIf("episode", it)
            }

            // device_type
            map.put("device_type", "Android")
            // platform_type
            map.put("platform_type", "appl")

            // pcode
            map.putIf("pcode", tvcu_pcode)
            // ccode
            map.putIf("ccode", tvcu_ccode)
            // zcode
            map.putIf("zcode", tvcu_zcode)
            // gender
            map.putAnyIf("gender", tvcu_g) { it.id }
            // gender_code
            map.putAnyIf("gender_code", tvcu_gcode) { it.toString() }
            // age
            map.putAnyIf("age", tvcu_age) { it.toString() }
            // agegrp
            map.putAnyIf("agegrp", tvcu_agegrp) { it.id.toString() }

            // random
            val time: Long = System.currentTimeMillis() / 1000
            map.putAnyIf("random", time) { it.toString() }

            // iuid
            map.putIf("iuid", uuid)

            // is_lat
            map.putIf("is_lat", is_lat)

            // custom 本文のマクロ書き換え
            val customSrc = UrlTemplate.build(custom, map)
            Timber.d("[replaceVmapCustomParams] custom=$custom replaced=$customSrc")
            return customSrc
        }
    }

    class IllegalAdTemplateException(template: String)
        : Exception("Illegal Ad Template: $template")

    // region Extensions

    /** KVを文字列追加 区切りを付加して文字列に追加 */
    private fun StringBuilder.put(key: String, value: String) {
        /**
         * A separator is added only after existing content, so the first pair has no leading '&'.
         */
        if (isNotEmpty()) {
            append('&')
        }
        append(key).append('=').append(value)
    }

    /** KVを文字列追加 値が null の場合はキーのみ追加 */
    private fun StringBuilder.putTo(key: String, value: String?) {
        if (isNotEmpty()) {
            append('&')
        }
        append(key).append('=')
        // A null value still writes "key=", so the key is always present in the output.
        if (value == null) {
            return
        }
        append(value)
    }

    /** KVを文字列追加 値が null の場合はキーのみ追加 */
    private fun <T> StringBuilder.putAnyTo(key: String, value: T?, toString: (T) -> String) {
        if (isNotEmpty()) {
            append('&')
        }
        append(key).append('=')
        if (value == null) {
            return
        }
        append(toString(value))
    }
    // endregion

    // endregion

    companion object {
        private const val OS_VALUE = "android"
        private const val VR_A = "VR_A_PLACEHOLDER"
        private const val VR_APPID = "VR_APP_ID_PLACEHOLDER"
        private const val VR_C = "vod"
        private const val VR_PF = "1022"
        private const val ID_TYPE = "adid"
        private const val DESCRIPTION_URL = "https%3A//video.broadcaster.example"
        private const val VR_SITE = "video.broadcaster.example"
        private const val URL = "https%3A//video.broadcaster.example"
        /**
         * Used both as the dev value in cust_params and as the vr_tagid2 ad field added for CSAI.
         */
        private const val VR_TAGID2 = "0003"

        /**
         * The leading '&' lets this serve as the split marker in makeTemplate and as the prefix
         * when cust_params is added back.
         */
        private const val CUST_PARAMS = "&cust_params="

        private val URL_PATTERN = "&url=[^&]*&".toRegex()

        private const val URL_REPLACE = "&url=$URL&"

        private val VR_APPID_PATTERN = "&vr_appid=[^&]*&".toRegex()
        private var VR_APPID_REPLACE = "&vr_appid={vr_appid}&"

        /**
         * This is matched as a plain substring anywhere in the CSAI URL, so any URL containing it
         * gets the DVR parameters.
         */
        private const val DVR_CSAI_URL_PATTERN = "ssai.api.streaks.jp/v1/projects"

        private val TAGS_REMOVED = arrayOf("rdid", "idtype", "is_lat")

        private fun getPpid(enqueteData: EnqueteData?): String? {
            // Returns null when there is no enquete data or iuid; otherwise the iuid with every
            // hyphen removed.
            return enqueteData?.iuid?.replace("-", "")
        }
    }

}
