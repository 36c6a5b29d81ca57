package jp.co.syvovio.movieplayer.data.source.vr.config

/**
 * Settings of the audience measurement: the ad beacon API (ad), and the playback (pb) and live
 * (lv) beacons the measurement SDK sends.
 */
class VrApiConfig(
    val ad: Ad,
    val pb: Pb,
    val lv: Lv
) {
    class Ad(
        val baseUrl: String,
        val appId: String,
        val site: String
    )

    class Pb(
        val accountId: String,
        val appName: String,
        val url: String
    )

    class Lv(
        val appName: String,
        val url: String
    )
}
