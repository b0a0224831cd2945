package serialization

import cn.a1_2
import cn.a3_2
import cn.b0_2
import cn.c0_2
import cn.c1_2
import cn.c3_2
import cn.d0_2
import cn.d3_2
import cn.f1_2
import cn.f3_2
import cn.g1_2
import cn.g3_2
import cn.h1_2
import cn.h2_2
import cn.h3_2
import cn.h_2
import cn.j0_2
import cn.k0_2
import cn.k_2
import cn.n2_2
import cn.o2_2
import cn.p1_2
import cn.p2_2
import cn.q1_2
import cn.q_2
import cn.r_2
import cn.s1_2
import cn.t0_2
import cn.t2
import cn.u0_2
import cn.w2_2
import cn.x2_2
import cn.z2_2

import kotlin.ExperimentalUnsignedTypes
import kotlin.Pair
import kotlin.Triple
import kotlin.UByteArray
import kotlin.UIntArray
import kotlin.ULongArray
import kotlin.UShortArray
import kotlin.reflect.KClass
import kotlin.time.Duration

import ym.f_2
import ym.i_2

/**
 * Returns this serializer as a serializer for the nullable type `T?`.
 *
 * If the descriptor of this serializer is already nullable, the serializer itself is returned,
 * otherwise it is wrapped into a nullable serializer.
 */
val <T : Any> i_2<T>.nullable: i_2<T?>
    get() {
        // Generics are erased, so this cast does no runtime check; it only widens the type
        // argument.
        @Suppress("UNCHECKED_CAST")
        return if (a().b()) {
            // A descriptor that already accepts null is returned as is, so calling nullable twice
            // adds no second wrapper.
            this as i_2<T?>
        } else {
            // Otherwise q1_2 wraps this serializer to add null handling around it.
            q1_2(this)
        }
    }

/**
 * Returns a serializer for an array with elements of type [E] using [elementSerializer],
 * with the array's class taken from the reified type [T].
 */
@f_2
public inline fun <reified T : Any, reified E: T> arraySerializer(elementSerializer: i_2<E>): i_2<Array<E>> = arraySerializer(T::class, elementSerializer)

/**
 * Returns a serializer for an array of the class [kClass] with elements serialized by [elementSerializer].
 */
@f_2
public fun <T, E: T> arraySerializer(kClass: KClass<T & Any>, elementSerializer: i_2<E>): i_2<Array<E>> = h2_2(kClass, elementSerializer)


/**
 * Returns a serializer for a list of elements of type [T] with
 * serializers [elementSerializer].
 */
public fun <T> listSerializer(
    elementSerializer: i_2<T>
): i_2<List<T>> = cn.f_2(elementSerializer)

/**
 * Returns a serializer for a set of elements of type [T] with
 * serializers [elementSerializer].
 */
public fun <T> setSerializer(
    elementSerializer: i_2<T>
): i_2<Set<T>> = c1_2(elementSerializer)

/**
 * Returns a serializer for a map entry with key of type [K] and value of type [V] with
 * serializers [keySerializer] and [valueSerializer].
 */
public fun <K, V> mapEntrySerializer(
    keySerializer: i_2<K>, valueSerializer: i_2<V>
): i_2<Map.Entry<K, V>> = h1_2(keySerializer, valueSerializer)

/**
 * Returns a serializer for a map with key of type [K] and value of type [V] with
 * serializers [keySerializer] and [valueSerializer].
 */
public fun <K, V> mapSerializer(
    keySerializer: i_2<K>,
    valueSerializer: i_2<V>
): i_2<Map<K, V>> = a1_2(keySerializer, valueSerializer)

/**
 * Returns a serializer for a pair with first value of type [K] and second value of type [V] with
 * serializers [keySerializer] and [valueSerializer].
 */
public fun <K, V> pairSerializer(
    keySerializer: i_2<K>,
    valueSerializer: i_2<V>
): i_2<Pair<K, V>> = s1_2(keySerializer, valueSerializer)

/**
 * Returns a serializer for a triple with values of type [A], [B] and [C] with
 * serializers [aSerializer], [bSerializer] and [cSerializer].
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: i_2<A>,
    bSerializer: i_2<B>,
    cSerializer: i_2<C>
): i_2<Triple<A, B, C>> = t2(aSerializer, bSerializer, cSerializer)

/**
 * Returns a serializer for the [Unit] object.
 */
public fun Unit.serializer(): i_2<Unit> = h3_2

/**
 * Returns a primitive serializer for the [Boolean] type.
 */
public fun Boolean.Companion.serializer(): i_2<Boolean> = cn.i_2

/**
 * Returns a primitive serializer for the [Byte] type.
 */
public fun Byte.Companion.serializer(): i_2<Byte> = cn.l_2

/**
 * Returns a primitive serializer for the [Short] type.
 */
public fun Short.Companion.serializer(): i_2<Short> = o2_2

/**
 * Returns a primitive serializer for the [Int] type.
 */
public fun Int.Companion.serializer(): i_2<Int> = u0_2

/**
 * Returns a primitive serializer for the [Long] type.
 */
public fun Long.Companion.serializer(): i_2<Long> = g1_2

/**
 * Returns a primitive serializer for the [Float] type.
 */
public fun Float.Companion.serializer(): i_2<Float> = k0_2

/**
 * Returns a primitive serializer for the [Double] type.
 */
public fun Double.Companion.serializer(): i_2<Double> = c0_2

/**
 * Returns a primitive serializer for the [Char] type.
 */
public fun Char.Companion.serializer(): i_2<Char> = r_2

/**
 * Returns a primitive serializer for the [String] type.
 */
public fun String.Companion.serializer(): i_2<String> = p2_2

/**
 * Returns a serializer for the [Duration] type.
 */
public fun Duration.Companion.serializer(): i_2<Duration> = d0_2

/**
 * Returns a serializer for the [UByte] type.
 */
public fun UByte.Companion.serializer(): i_2<UByte> = x2_2

/**
 * Returns a serializer for the [UShort] type.
 */
public fun UShort.Companion.serializer(): i_2<UShort> = g3_2

/**
 * Returns a serializer for the [UInt] type.
 */
public fun UInt.Companion.serializer(): i_2<UInt> = a3_2

/**
 * Returns a serializer for the [ULong] type.
 */
public fun ULong.Companion.serializer(): i_2<ULong> = d3_2

/**
 * serializers for primitive arrays.
 */
public fun booleanArraySerializer(): i_2<BooleanArray> = h_2

/**
 * Each primitive array serializer returns a shared object rather than building a new one, so every
 * call yields the same instance.
 */
public fun byteArraySerializer(): i_2<ByteArray> = k_2

public fun shortArraySerializer(): i_2<ShortArray> = n2_2

public fun intArraySerializer(): i_2<IntArray> = t0_2

public fun longArraySerializer(): i_2<LongArray> = f1_2

public fun floatArraySerializer(): i_2<FloatArray> = j0_2

public fun doubleArraySerializer(): i_2<DoubleArray> = b0_2

public fun charArraySerializer(): i_2<CharArray> = q_2

/**
 * serializers for unsigned primitive arrays.
 */
@ExperimentalUnsignedTypes
@f_2
public fun ubyteArraySerializer(): i_2<UByteArray> = w2_2

/**
 * The unsigned array types are experimental, so callers must opt in to ExperimentalUnsignedTypes
 * to use these serializers.
 */
@ExperimentalUnsignedTypes
@f_2
public fun ushortArraySerializer(): i_2<UShortArray> = f3_2

@ExperimentalUnsignedTypes
@f_2
public fun uintArraySerializer(): i_2<UIntArray> = z2_2

@ExperimentalUnsignedTypes
@f_2
public fun ulongArraySerializer(): i_2<ULongArray> = c3_2

/**
 * Returns a serializer for the [Nothing] type.
 */
@f_2
public fun nothingSerializer(): i_2<Nothing> = p1_2
