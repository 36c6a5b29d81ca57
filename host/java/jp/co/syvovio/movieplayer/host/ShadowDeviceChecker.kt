package jp.co.syvovio.movieplayer.host

import jp.co.syvovio.movieplayer.feature.parts.checker.DeviceChecker
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The root check asks whether `su` starts: under Robolectric that would ask the machine running the
 * host, not the emulated device, which is not rooted.
 */
@Implements(DeviceChecker::class)
class ShadowDeviceChecker {
    @Implementation
    fun isRooted(): Boolean = false
}
