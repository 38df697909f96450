/*
 * Gives the graph files' runtime names as one-line aliases. Most methods and builders here forward
 * to the shared memoizing, instance, check, set, map and collection classes in AdsGraphRuntime, so
 * the behaviour lives there and these names only select it. EmptyProvider is defined here itself
 * and yields null from both get() and provide().
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/*
 * Stand-in for the dependency-injection runtime names the ads SDK's graph files use: each is a thin
 * alias of one behaviour in AdsGraphRuntime.java (memoize, instance, leaves, checks, set and map
 * multibinding, immutable collections).
 */

// Memoizing (DoubleCheck.provider / lazy) under each graph's own name.
final class Memoizer {
    /**
     * Every memoizing alias wraps its provider in AdsGraphMemo. Unlike dagger's DoubleCheck,
     * AdsGraphMemo does not throw when a recursive get() returns a value other than the one
     * already stored.
     */
    static AdsGraphProvider memoize(Provider p) { return AdsGraphMemo.of(p); }
    static AdsGraphProvider create(Provider p) { return AdsGraphMemo.of(p); }
    /**
     * lazy returns the same memoizing provider as memoize, whereas dagger's DoubleCheck.lazy
     * returns a dagger.Lazy.
     */
    static AdsGraphProvider lazy(Provider p) { return AdsGraphMemo.of(p); }
}

final class SingletonProviders {
    static AdsGraphProvider memoize(Provider p) { return AdsGraphMemo.of(p); }
    static AdsGraphProvider lazy(Provider p) { return AdsGraphMemo.of(p); }
}

final class CachingProvider {
    static AdsGraphProvider of(Provider p) { return AdsGraphMemo.of(p); }
    static AdsGraphProvider lazyOf(Provider p) { return AdsGraphMemo.of(p); }
}

final class ScopedProvider {
    static AdsGraphProvider of(Provider p) { return AdsGraphMemo.of(p); }
}

final class SingletonProvider {
    static AdsGraphProvider of(Provider p) { return AdsGraphMemo.of(p); }
}

final class Singletons {
    static AdsGraphProvider provider(Provider p) { return AdsGraphMemo.of(p); }
}

final class yk3<T> extends DelegatingProvider<T> {
    static void a(Provider delegate, Provider target) { DelegatingProvider.setDelegate(delegate, target); }
}

final class xk3 {
    static AdsGraphProvider a(Provider p) { return AdsGraphMemo.of(p); }
    static AdsGraphProvider b(Provider p) { return AdsGraphMemo.of(p); }
}

// Instance providers (InstanceFactory.create / createNullable).
final class ProviderFactory {
    static AdsGraphProvider wrap(Object instance) { return AdsGraphInstance.of(instance); }
    static AdsGraphProvider of(Object instance) { return AdsGraphInstance.of(instance); }
    static AdsGraphProvider create(Object instance) { return AdsGraphInstance.of(instance); }
}

final class InstanceProviders {
    static AdsGraphProvider of(Object instance) { return AdsGraphInstance.ofNullable(instance); }
    static AdsGraphProvider wrap(Object instance) { return AdsGraphInstance.of(instance); }
}

// Leaves: absent value, empty set, absent optional, the shared executor.
final class EmptyProvider extends AdsGraphProvider<Object> {
    private static final EmptyProvider ABSENT = new EmptyProvider();
    static EmptyProvider create() { return ABSENT; }
    static <T> T provide() { return null; }
    @Override
    public Object get() { return null; }
}

final class EmptySetFactory {
    static AdsGraphProvider create() { return AdsGraphLeaf.EMPTY_SET; }
}

final class EmptyOptionalFactory {
    static AdsGraphProvider create() { return AdsGraphLeaf.EMPTY_OPTIONAL; }
}

final class ExecutorProviders {
    static AdsGraphProvider background() { return ExecutorFactory.create(); }
}

final class by2 {
    static AdsGraphProvider a() { return ExecutorFactory.create(); }
    static Executor b() { return ExecutorFactory.provide(); }
}

// Checks (dagger.internal.Preconditions).
final class Checks {
    /**
     * Throws NullPointerException with the message "null reference", as
     * BuilderPreconditions.checkNotNull does; dagger's one-argument checkNotNull throws it with no
     * message.
     */
    static <T> T checkNotNull(T reference) { return AdsGraphChecks.notNull(reference, "null reference"); }
}

final class fl3 {
    static <T> T b(T reference, String message) { return AdsGraphChecks.notNull(reference, message); }
}

final class BuilderPreconditions {
    static <T> T checkNotNull(T reference) { return AdsGraphChecks.notNull(reference, "null reference"); }

    static void checkBuilderRequirement(Object requirement, Class<?> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}

// Set multibinding (SetFactory.builder(individual, collection).add...build()).
final class ProviderSetFactory extends AdsGraphSetFactory {
    /**
     * Every set factory built here keeps the order in which its providers were added, because
     * AdsGraphSetFactory gathers into a LinkedHashSet; dagger's SetFactory gathers into a hash
     * set, whose iteration order is not fixed.
     */
    ProviderSetFactory(ProviderSetBuilder b) { super(b); }
    static ProviderSetBuilder builder(int n, int m) { return new ProviderSetBuilder(n, m, false); }
}

/** One builder type for two factory names: build() makes the kind of factory that started it. */
final class ProviderSetBuilder extends AdsGraphSetBuilder<ProviderSetBuilder> {
    private final boolean plainSet;
    ProviderSetBuilder(int n, int m, boolean plainSet) { super(n, m); this.plainSet = plainSet; }
    ProviderSetBuilder addProvider(Provider p) { return one(p); }
    ProviderSetBuilder addCollectionProvider(Provider p) { return many(p); }
    AdsGraphSetFactory build() { return plainSet ? new ProviderSet(this) : new ProviderSetFactory(this); }
}

final class ProviderSet extends AdsGraphSetFactory {
    ProviderSet(ProviderSetBuilder b) { super(b); }
    static ProviderSetBuilder builder(int n, int m) { return new ProviderSetBuilder(n, m, true); }
}

final class SetFactory extends AdsGraphSetFactory {
    SetFactory(SetFactoryBuilder b) { super(b); }
    static SetFactoryBuilder builder(int n, int m) { return new SetFactoryBuilder(n, m); }
}

final class SetFactoryBuilder extends AdsGraphSetBuilder<SetFactoryBuilder> {
    SetFactoryBuilder(int n, int m) { super(n, m); }
    SetFactoryBuilder addProvider(Provider p) { return one(p); }
    SetFactoryBuilder addCollectionProvider(Provider p) { return many(p); }
    SetFactory build() { return new SetFactory(this); }
}

final class SetProvider extends AdsGraphSetFactory {
    SetProvider(SetProviderBuilder b) { super(b); }
    static SetProviderBuilder builder(int n, int m) { return new SetProviderBuilder(n, m); }
}

final class SetProviderBuilder extends AdsGraphSetBuilder<SetProviderBuilder> {
    SetProviderBuilder(int n, int m) { super(n, m); }
    SetProviderBuilder addProvider(Provider p) { return one(p); }
    SetProviderBuilder addCollectionProvider(Provider p) { return many(p); }
    SetProvider build() { return new SetProvider(this); }
}

final class ProviderSets extends AdsGraphSetFactory {
    ProviderSets(Builder b) { super(b); }
    static Builder builder(int n, int m) { return new Builder(n, m); }

    static final class Builder extends AdsGraphSetBuilder<Builder> {
        Builder(int n, int m) { super(n, m); }
        Builder add(Provider p) { return one(p); }
        Builder addAll(Provider p) { return many(p); }
        ProviderSets build() { return new ProviderSets(this); }
    }
}

final class el3 extends AdsGraphSetFactory {
    el3(gl3 b) { super(b); }
    static gl3 a(int n, int m) { return new gl3(n, m); }
}

final class gl3 extends AdsGraphSetBuilder<gl3> {
    gl3(int n, int m) { super(n, m); }
    gl3 a(Provider p) { return one(p); }
    gl3 b(Provider p) { return many(p); }
    el3 c() { return new el3(this); }
}

// Map multibinding (MapFactory.builder(size).put(key, provider).build()).
final class ProviderMapFactory extends AdsGraphMapFactory {
    ProviderMapFactory(ProviderMapBuilder b) { super(b); }
    static ProviderMapBuilder builder(int size) { return new ProviderMapBuilder(size); }
}

final class ProviderMapBuilder extends AdsGraphMapBuilder<ProviderMapBuilder> {
    ProviderMapBuilder(int size) { super(size); }
    ProviderMapFactory build() { return new ProviderMapFactory(this); }
}

final class MapBuilder extends AdsGraphMapFactory {
    MapBuilder(MapFactoryBuilder b) { super(b); }
    static MapFactoryBuilder builder(int size) { return new MapFactoryBuilder(size); }
}

final class MapFactoryBuilder extends AdsGraphMapBuilder<MapFactoryBuilder> {
    MapFactoryBuilder(int size) { super(size); }
    MapBuilder build() { return new MapBuilder(this); }
}

final class ProviderMaps extends AdsGraphMapFactory {
    ProviderMaps(Builder b) { super(b); }
    static Builder builder(int size) { return new Builder(size); }

    static final class Builder extends AdsGraphMapBuilder<Builder> {
        Builder(int size) { super(size); }
        ProviderMaps build() { return new ProviderMaps(this); }
    }
}

// Immutable collections the hand-built parts assemble.
final class ItemSet<E> extends AdsGraphSet<E> {
    ItemSet(List<?> items) { super((List<E>) items); }
    static <E> ItemSet<E> singleton(E e) { return new ItemSet<>(Collections.singletonList(AdsGraphChecks.notNull(e, "element"))); }
    @SafeVarargs
    static <E> ItemSet<E> ofItems(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        ItemSetBuilder b = new ItemSetBuilder(6 + others.length).add(e1).add(e2).add(e3).add(e4).add(e5).add(e6);
        return b.addAll(Arrays.asList(others)).build();
    }
    static ItemSetBuilder builder(int size) { return new ItemSetBuilder(size); }
}

final class ItemSetBuilder extends AdsGraphCollector<ItemSetBuilder> {
    ItemSetBuilder(int size) { super(size); }
    ItemSet build() { return new ItemSet(items); }
}

final class FixedSet<E> extends AdsGraphSet<E> {
    FixedSet(List<?> items) { super((List<E>) items); }
    static FixedSetBuilder builderWithSize(int size) { return new FixedSetBuilder(size); }
}

final class FixedSetBuilder extends AdsGraphCollector<FixedSetBuilder> {
    FixedSetBuilder(int size) { super(size); }
    FixedSetBuilder include(Iterable<?> more) { return addAll(more); }
    FixedSet build() { return new FixedSet(items); }
}

final class ListenerList<E> extends AdsGraphList<E> {
    ListenerList(List<?> items) { super((List<E>) items); }
    static ListenerListBuilder withCapacity(int size) { return new ListenerListBuilder(size); }
}

final class ListenerListBuilder extends AdsGraphCollector<ListenerListBuilder> {
    ListenerListBuilder(int size) { super(size); }
    ListenerList build() { return new ListenerList(items); }
}

final class ImmutableListWrapper<E> extends AdsGraphList<E> {
    ImmutableListWrapper(List<? extends E> items) { super(items); }
}

final class FixedList<E> extends AdsGraphList<E> {
    FixedList(List<?> items) { super((List<E>) items); }
    static <E> FixedList<E> single(E e) { return new FixedList<>(Collections.singletonList(AdsGraphChecks.notNull(e, "element"))); }
    @SafeVarargs
    static <E> FixedList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        Builder b = new Builder(6 + others.length).add(e1).add(e2).add(e3).add(e4).add(e5).add(e6);
        return b.addAll(Arrays.asList(others)).build();
    }
    static Builder builder(int size) { return new Builder(size); }

    static final class Builder extends AdsGraphCollector<Builder> {
        Builder(int size) { super(size); }
        FixedList build() { return new FixedList(items); }
    }
}

final class FixedMap {
    static Map of(Object... keysAndValues) { return AdsGraphMaps.of(keysAndValues); }
    static Map single(Object key, Object value) { return AdsGraphMaps.of(key, value); }
}

final class ConstantMap {
    static Map ofEntries(Object... keysAndValues) { return AdsGraphMaps.of(keysAndValues); }
    static Map ofEntry(Object key, Object value) { return AdsGraphMaps.of(key, value); }
}

// Binding values: a listener with the executor it runs on; the graphs only name them as types.
final class Binding<L> {
}

final class ListenerEntry<L> {
}

final class ExecutorBinding<L> {
}
