/*
 * Holds playback monitoring state as separate bits of one int. A nested AdStatus holds the ad-view
 * state, and an enabled switch sits beside it. Each setter and getter pair works on a single bit,
 * so changing one flag leaves the others alone. reset zeroes those bits without touching adStatus
 * or enabled.
 */
package jp.melrovio.streaksplayer.monitor;

public class MonitoringStatus {
    /**
     * Bit layout: init 0x1, start 0x2, ready 0x4, join 0x8, pause 0x10, resume 0x20, seek 0x40,
     * buffer 0x80, fallback 0x100, ad 0x200, fail 0x400, session expire 0x800, end 0x1000.
     */
    private int flags;
    AdStatus adStatus = new AdStatus();
    /**
     * Package-private like adStatus, so classes in this package read and write both directly;
     * starts as true.
     */
    boolean enabled = true;

    private void setFlag(int flag, boolean value) {
        // OR sets the bit and AND with the complement clears it, e.g. flags 0x12 with
        // setFlag(0x10, false) gives 0x02.
        if (value) {
            flags = flags | flag;
        } else {
            flags = flags & ~flag;
        }
    }

    private boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    /**
     * 広告再生中フラグ。
     */
    public void setAd(boolean ad) {
        setFlag(0x200, ad);
    }

    public boolean isAd() {
        return hasFlag(0x200);
    }

    /**
     * バッファリング中フラグ。
     */
    public void setBuffer(boolean buffer) {
        setFlag(0x80, buffer);
    }

    public boolean isBuffer() {
        return hasFlag(0x80);
    }

    /**
     * 再生終了フラグ。
     */
    public void setEnd(boolean end) {
        setFlag(0x1000, end);
    }

    public boolean isEnd() {
        return hasFlag(0x1000);
    }

    /**
     * 再生失敗フラグ。
     */
    public void setFail(boolean fail) {
        setFlag(0x400, fail);
    }

    public boolean isFail() {
        return hasFlag(0x400);
    }

    public void setInit(boolean init) {
        setFlag(0x1, init);
    }

    /**
     * フォールバックフラグ。
     */
    public boolean isFallback() {
        return hasFlag(0x100);
    }

    public void setReady(boolean ready) {
        setFlag(0x4, ready);
    }

    public boolean isInit() {
        return hasFlag(0x1);
    }

    /**
     * 一時停止フラグ。
     */
    public void setPause(boolean pause) {
        setFlag(0x10, pause);
    }

    public boolean isReady() {
        return hasFlag(0x4);
    }

    /**
     * 再生再開フラグ。
     */
    public void setResume(boolean resume) {
        setFlag(0x20, resume);
    }

    public boolean isPause() {
        return hasFlag(0x10);
    }

    /**
     * セッション期限切れフラグ。
     */
    public void setSessionExpire(boolean expire) {
        setFlag(0x800, expire);
    }

    public boolean isResume() {
        return hasFlag(0x20);
    }

    /**
     * 再生開始フラグ。
     */
    public void setStart(boolean start) {
        setFlag(0x2, start);
    }

    /**
     * シーク中フラグ。
     */
    public boolean isSeek() {
        return hasFlag(0x40);
    }

    public void setJoin(boolean join) {
        setFlag(0x8, join);
    }

    public boolean isSessionExpire() {
        return hasFlag(0x800);
    }

    public boolean isStart() {
        return hasFlag(0x2);
    }

    public boolean isJoin() {
        return hasFlag(0x8);
    }

    /**
     * 各種フラグをクリアする。
     */
    public void reset() {
        // adStatus keeps its view bit and enabled keeps its value.
        flags = 0;
    }

    @Override
    public String toString() {
        return "MonitoringStatus{"
                + "init=" + isInit()
                + ", start=" + isStart()
                + ", join=" + isJoin()
                + ", pause=" + isPause()
                + ", resume=" + isResume()
                + ", seek=" + isSeek()
                + ", buffer=" + isBuffer()
                + ", fallback=" + isFallback()
                + ", ad=" + isAd()
                + ", fail=" + isFail()
                + ", sessionExpire=" + isSessionExpire()
                + ", end=" + isEnd()
                + ", adStatus=" + adStatus
                + ", enable=" + enabled
                + "}";
    }

    static class AdStatus {
        /**
         * Kept apart from the outer flags, so its view bit 0x4 does not collide with the outer
         * ready bit.
         */
        private int viewFlags;

        private void setFlag(int flag, boolean value) {
            if (value) {
                this.viewFlags = this.viewFlags | flag;
            } else {
                this.viewFlags = this.viewFlags & ~flag;
            }
        }

        private boolean hasFlag(int flag) {
            return (this.viewFlags & flag) != 0;
        }

        /**
         * 広告視聴フラグ。
         */
        public void setView(boolean ad) {
            setFlag(0x4, ad);
        }

        public boolean isView() {
            return hasFlag(0x4);
        }

        @Override
        public String toString() {
            return "MonitoringAdStatus{"
                    + "view=" + isView()
                    + "}";
        }
    }
}
