/*
 * Builds a playback log record from player state and flattens it into a string map keyed by vr_opt
 * names. The nested Builder holds the player values. Its build method runs each value through the
 * inherited required checks and creates a record with type PB and the URL constant as event name.
 * export then copies the option fields into a new map through putIf and writes the record to the
 * debug log. The Builder's values must be set before build is called.
 */
package jp.co.syvovio.movieplayer.data.source.vr.entity

import timber.log.Timber

data class VrApiPbLog(
    override var type: VrApiPbLog.Type,
    override var eventName: String?,
    val vr_opt1: String?,
    val vr_opt2: String?,
    val vr_opt3: String?,
    val vr_opt4: String?,
    val vr_opt5: String?,
    val vr_opt6: String?,
    val vr_opt7: String?,
    val vr_opt8: String?,
    val vr_opt18: String?,
    var vrVValues: VrVValues? = null
) : VrApiAbsLog(), VrApiLog {

    companion object {
        /**
         * URL becomes the eventName of every record that build creates, and TARGET_ID is the
         * Builder's default for vr_opt1.
         */
        const val URL = "movie"
        const val TARGET_ID = "movie"
    }

    enum class Type {
        PB, LV
    }

    /**
     * The string value, not the constant name, is what build stores in vr_opt7; for example LOOP
     * gives "loop".
     */
    enum class Event(val value: String) {
        START("start"), LOOP("loop"), ENDED("ended")
    }

    /**
     * Each call returns a fresh map, so callers can change it without touching this record; type,
     * eventName and vrVValues are never put into it.
     */
    override fun export(): MutableMap<String, String> = mutableMapOf<String, String>().apply {
        putIf("vr_opt1", vr_opt1)
        putIf("vr_opt2", vr_opt2)
        putIf("vr_opt3", vr_opt3)
        putIf("vr_opt4", vr_opt4)
        putIf("vr_opt5", vr_opt5)
        putIf("vr_opt6", vr_opt6)
        putIf("vr_opt7", vr_opt7)
        putIf("vr_opt8", vr_opt8)
        putIf("vr_opt18", vr_opt18)
        Timber.d("[export] $this")
    }

    class Builder(
        var videoId: String? = null,
        var targetId: String = TARGET_ID,
        var position: Int? = null,
        var duration: Int? = null,
        var sceneShare: String = "",
        var accountId: String? = null,
        var event: Event? = null, // 下記変換値 value(START("start"), LOOP("loop"), ENDED("ended"))
        var gaid: String? = null,
        var speed: Float? = null
        , var privacyOptInState: String? = null
        , val vrOpt6Value: String = "YOUR_VR_ACCOUNT_ID"
    ) : VrApiAbsLog.Builder<VrApiPbLog>("VrApiPbLog") {

        /**
         * log() returns Unit, so run here only makes the debug trace happen before the checks and
         * construction; the expression's result is the new VrApiPbLog.
         */
        override fun build() = log().run {
            // A speed of exactly 1.0f is written as "1" rather than Float's "1.0"; any other value
            // uses toString, so 1.5f gives "1.5".
            VrApiPbLog(
                type = VrApiPbLog.Type.PB,
                eventName = URL
                , vr_opt1 = targetId
                , vr_opt2 = required("videoId", videoId)
                , vr_opt3 = requiredInt("position", position)
                , vr_opt4 = requiredInt("duration", duration)
                , vr_opt5 = required("sceneShare", sceneShare)
                , vr_opt6 = vrOpt6Value
                , vr_opt7 = requiredAny("event", event) { it.value }
                , vr_opt8 = required("gaid", gaid)
                , vr_opt18 = requiredAny("speed", speed) { if (it == 1.0f) "1" else it.toString() }
            )
        }
        /**
         * Prints the raw builder fields before any required check, so values that are still unset
         * appear as "null".
         */
        fun log(){
            Timber.d("[log] videoId=${Type.PB} eventName=$URL vr_opt1(targetId)=$targetId vr_opt2(videoId)=$videoId" +
                " vr_opt3(position)=$position vr_opt4(duration)=$duration vr_opt5(sceneShare)=$sceneShare" +
                " vr_opt6(accountId)= vr_opt7(event)=$event vr_opt8(gaid)=$gaid vr_opt18(speed)=$speed")
        }
    }
}
