package com.google.android.gms.common.api.internal;

/**
 * Stand-in for Play services' ListenerHolder (Google Play services, not available here): holds a
 * listener and the key that names it (same listener object and tag give equal keys); clear()
 * drops the listener.
 */
public final class ListenerHolder<L> {
    private volatile L listener;
    private final ListenerKey<L> key;

    public ListenerHolder(L listener, String tag) {
        this.listener = listener;
        this.key = new ListenerKey<>(listener, tag);
    }

    public L getListener() {
        return listener;
    }

    public ListenerKey<L> getListenerKey() {
        return key;
    }

    public void clear() {
        listener = null;
    }

    public static final class ListenerKey<L> {
        private final L listener;
        private final String tag;

        ListenerKey(L listener, String tag) {
            this.listener = listener;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ListenerKey)) {
                return false;
            }
            ListenerKey<?> other = (ListenerKey<?>) o;
            return listener == other.listener && java.util.Objects.equals(tag, other.tag);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + (tag == null ? 0 : tag.hashCode());
        }
    }
}
