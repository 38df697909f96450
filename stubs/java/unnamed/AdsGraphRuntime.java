package unnamed;

import java.util.AbstractList;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/*
 * Stand-in for the dependency-injection runtime under the ads SDK's generated graphs (the
 * dagger.internal classes, each renamed several ways by the obfuscator). Every behaviour is
 * written once below (provider, memoize, instance, set and map multibinding, delegate,
 * preconditions, empty/absent/executor leaves, small immutable collections); the names the graph
 * files use are thin aliases of it.
 */

/** Provider aliases: all are javax.inject.Provider-like interfaces with get(). */
interface ValueProvider<T> extends Provider<T> {
}

interface InstanceProvider<T> extends Provider<T> {
}

interface il3<T> extends Provider<T> {
}

interface al3<T> extends Provider<T> {
}

interface InstanceFactory<T> extends Factory<T> {
}

interface FactoryProvider<T> extends Factory<T> {
}

/** Base of every provider the graphs build: it can stand wherever any provider alias is asked for. */
abstract class AdsGraphProvider<T> implements ValueProvider<T>, InstanceProvider<T>, il3<T>, al3<T>,
        InstanceFactory<T>, FactoryProvider<T> {
}

/** Memoizes a provider: its get() runs once, every caller shares the value (DoubleCheck). */
final class AdsGraphMemo<T> extends AdsGraphProvider<T> {
    private static final Object UNSET = new Object();
    private Provider<T> source;
    private volatile Object value = UNSET;

    private AdsGraphMemo(Provider<T> source) {
        this.source = source;
    }

    static AdsGraphProvider of(Provider source) {
        AdsGraphChecks.notNull(source, "provider");
        return source instanceof AdsGraphMemo ? (AdsGraphMemo) source : new AdsGraphMemo(source);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    value = result;
                    source = null;
                }
            }
        }
        return (T) result;
    }
}

/** Hands out one given instance (InstanceFactory). */
final class AdsGraphInstance<T> extends AdsGraphProvider<T> {
    private final T instance;

    private AdsGraphInstance(T instance) {
        this.instance = instance;
    }

    static AdsGraphProvider of(Object instance) {
        return new AdsGraphInstance<>(AdsGraphChecks.notNull(instance, "instance cannot be null"));
    }

    static AdsGraphProvider ofNullable(Object instance) {
        return new AdsGraphInstance<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}

/** Stands for a provider that is not bound yet, set once later to break a cycle (DelegateFactory). */
class DelegatingProvider<T> extends AdsGraphProvider<T> {
    private Provider<T> delegate;

    static void setDelegate(Provider delegate, Provider target) {
        DelegatingProvider holder = (DelegatingProvider) AdsGraphChecks.notNull(delegate, "delegate");
        if (holder.delegate != null) {
            throw new IllegalStateException("delegate already set");
        }
        holder.delegate = AdsGraphChecks.notNull(target, "target");
    }

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException("delegate not set");
        }
        return delegate.get();
    }
}

/** Set multibinding: single providers and collection providers gathered into one set (SetFactory). */
class AdsGraphSetFactory<T> extends AdsGraphProvider<Set<T>> {
    private final List<Provider> individual;
    private final List<Provider> collections;

    AdsGraphSetFactory(AdsGraphSetBuilder<?> builder) {
        individual = new ArrayList<>(builder.individual);
        collections = new ArrayList<>(builder.collections);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (Provider p : individual) {
            set.add((T) AdsGraphChecks.notNull(p.get(), "a null element was provided"));
        }
        for (Provider p : collections) {
            for (Object element : (Collection<Object>) p.get()) {
                set.add((T) AdsGraphChecks.notNull(element, "a null element was provided"));
            }
        }
        return Collections.unmodifiableSet(set);
    }
}

@SuppressWarnings("unchecked")
class AdsGraphSetBuilder<B extends AdsGraphSetBuilder<B>> {
    final List<Provider> individual;
    final List<Provider> collections;

    AdsGraphSetBuilder(int individualSize, int collectionSize) {
        individual = new ArrayList<>(individualSize);
        collections = new ArrayList<>(collectionSize);
    }

    B one(Provider provider) {
        individual.add(AdsGraphChecks.notNull(provider, "provider"));
        return (B) this;
    }

    B many(Provider provider) {
        collections.add(AdsGraphChecks.notNull(provider, "provider"));
        return (B) this;
    }
}

/** Map multibinding: keyed providers resolved into one map (MapFactory). */
class AdsGraphMapFactory<K, V> extends AdsGraphProvider<Map<K, V>> {
    private final Map<K, Provider<V>> entries;

    AdsGraphMapFactory(AdsGraphMapBuilder<?> builder) {
        entries = new LinkedHashMap<>(builder.entries);
    }

    @Override
    public Map<K, V> get() {
        Map<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, Provider<V>> e : entries.entrySet()) {
            map.put(e.getKey(), e.getValue().get());
        }
        return Collections.unmodifiableMap(map);
    }
}

@SuppressWarnings("unchecked")
class AdsGraphMapBuilder<B extends AdsGraphMapBuilder<B>> {
    final Map entries;

    AdsGraphMapBuilder(int size) {
        entries = new LinkedHashMap<>(size * 2);
    }

    public B put(Object key, Provider provider) {
        entries.put(AdsGraphChecks.notNull(key, "key"), AdsGraphChecks.notNull(provider, "provider"));
        return (B) this;
    }
}

/** Null and builder checks (dagger.internal.Preconditions). */
final class AdsGraphChecks {
    static <T> T notNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}

/** Leaf providers: an absent value, an empty set, an absent optional. */
final class AdsGraphLeaf<T> extends AdsGraphProvider<T> {
    static final AdsGraphLeaf<Object> ABSENT = new AdsGraphLeaf<>(null);
    static final AdsGraphLeaf<Set<Object>> EMPTY_SET = new AdsGraphLeaf<>(Collections.emptySet());
    static final AdsGraphLeaf<Optional<Object>> EMPTY_OPTIONAL = new AdsGraphLeaf<>(Optional.empty());
    private final T value;

    private AdsGraphLeaf(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}

/** The one background executor the graphs share, made when first asked for. */
final class AdsGraphExecutor {
    private static ScheduledExecutorService executor;

    static synchronized ScheduledExecutorService get() {
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(1, r -> {
                Thread t = new Thread(r, "ads-graph");
                t.setDaemon(true);
                return t;
            });
        }
        return executor;
    }
}

/** Small immutable collections the hand-built graph parts assemble (ImmutableSet/List/Map-like). */
class AdsGraphSet<E> extends AbstractSet<E> {
    private final Set<E> items;

    AdsGraphSet(Collection<? extends E> items) {
        this.items = Collections.unmodifiableSet(new LinkedHashSet<>(items));
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}

class AdsGraphList<E> extends AbstractList<E> {
    private final List<E> items;

    AdsGraphList(Collection<? extends E> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}

@SuppressWarnings("unchecked")
class AdsGraphCollector<B extends AdsGraphCollector<B>> {
    final List<Object> items;

    AdsGraphCollector(int size) {
        items = new ArrayList<>(size);
    }

    public B add(Object item) {
        items.add(AdsGraphChecks.notNull(item, "element"));
        return (B) this;
    }

    public B addAll(Iterable<?> more) {
        for (Object item : more) {
            add(item);
        }
        return (B) this;
    }
}

final class AdsGraphMaps {
    static Map<Object, Object> of(Object... keysAndValues) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object key = AdsGraphChecks.notNull(keysAndValues[i], "key");
            if (map.put(key, AdsGraphChecks.notNull(keysAndValues[i + 1], "value")) != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }
        return Collections.unmodifiableMap(map);
    }
}

/**
 * A per-node factory of the graphs. What it builds belongs to the ads SDK, which is not rebuilt
 * here, so it yields none.
 */
class AdsGraphNode<T> extends AdsGraphProvider<T> {
    @Override
    public T get() {
        return null;
    }
}
