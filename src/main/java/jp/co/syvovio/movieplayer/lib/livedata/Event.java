package jp.co.syvovio.movieplayer.lib.livedata;

/**
 * A value handed through LiveData that is to be acted on once.
 * Written in Java so that Kotlin callers may read it both as {@code getContentIfNotHandled()}
 * and as the property {@code contentIfNotHandled}.
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time only; every later call returns null.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    public T peekContent() {
        return content;
    }
}
