package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.serializer as builtinSerializer
import kotlinx.serialization.builtins.nullable as builtinNullable

import kotlin.ExperimentalUnsignedTypes
import kotlin.Pair
import kotlin.Triple
import kotlin.UByteArray
import kotlin.UIntArray
import kotlin.ULongArray
import kotlin.UShortArray
import kotlin.reflect.KClass
import kotlin.time.Duration


/**
 * Returns this serializer as a serializer for the nullable type `T?`.
 *
 * If the descriptor of this serializer is already nullable, the serializer itself is returned,
 * otherwise it is wrapped into a nullable serializer.
 */
val <T : Any> KSerializer<T>.nullable: KSerializer<T?>
    get() {
        // Generics are erased, so this cast does no runtime check; it only widens the type
        // argument.
        @Suppress("UNCHECKED_CAST")
        return if (descriptor.isNullable) {
            // A descriptor that already accepts null is returned as is, so calling nullable twice
            // adds no second wrapper.
            this as KSerializer<T?>
        } else {
            // Otherwise builtinNullable wraps this serializer to add null handling around it.
            this.builtinNullable
        }
    }

/**
 * Returns a serializer for an array with elements of type [E] using [elementSerializer],
 * with the array's class taken from the reified type [T].
 */
@ExperimentalSerializationApi
public inline fun <reified T : Any, reified E: T> arraySerializer(elementSerializer: KSerializer<E>): KSerializer<Array<E>> = arraySerializer(T::class, elementSerializer)

/**
 * Returns a serializer for an array of the class [kClass] with elements serialized by [elementSerializer].
 */
@ExperimentalSerializationApi
public fun <T, E: T> arraySerializer(kClass: KClass<T & Any>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> = ArraySerializer(kClass, elementSerializer)


/**
 * Returns a serializer for a list of elements of type [T] with
 * serializers [elementSerializer].
 */
public fun <T> listSerializer(
    elementSerializer: KSerializer<T>
): KSerializer<List<T>> = ListSerializer(elementSerializer)

/**
 * Returns a serializer for a set of elements of type [T] with
 * serializers [elementSerializer].
 */
public fun <T> setSerializer(
    elementSerializer: KSerializer<T>
): KSerializer<Set<T>> = SetSerializer(elementSerializer)

/**
 * Returns a serializer for a map entry with key of type [K] and value of type [V] with
 * serializers [keySerializer] and [valueSerializer].
 */
public fun <K, V> mapEntrySerializer(
    keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>
): KSerializer<Map.Entry<K, V>> = MapEntrySerializer(keySerializer, valueSerializer)

/**
 * Returns a serializer for a map with key of type [K] and value of type [V] with
 * serializers [keySerializer] and [valueSerializer].
 */
public fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> = MapSerializer(keySerializer, valueSerializer)

/**
 * Returns a serializer for a pair with first value of type [K] and second value of type [V] with
 * serializers [keySerializer] and [valueSerializer].
 */
public fun <K, V> pairSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Pair<K, V>> = PairSerializer(keySerializer, valueSerializer)

/**
 * Returns a serializer for a triple with values of type [A], [B] and [C] with
 * serializers [aSerializer], [bSerializer] and [cSerializer].
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>,
    cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> = TripleSerializer(aSerializer, bSerializer, cSerializer)

/**
 * Returns a serializer for the [Unit] object.
 */
public fun Unit.serializer(): KSerializer<Unit> = Unit.builtinSerializer()

/**
 * Returns a primitive serializer for the [Boolean] type.
 */
public fun Boolean.Companion.serializer(): KSerializer<Boolean> = Boolean.builtinSerializer()

/**
 * Returns a primitive serializer for the [Byte] type.
 */
public fun Byte.Companion.serializer(): KSerializer<Byte> = Byte.builtinSerializer()

/**
 * Returns a primitive serializer for the [Short] type.
 */
public fun Short.Companion.serializer(): KSerializer<Short> = Short.builtinSerializer()

/**
 * Returns a primitive serializer for the [Int] type.
 */
public fun Int.Companion.serializer(): KSerializer<Int> = Int.builtinSerializer()

/**
 * Returns a primitive serializer for the [Long] type.
 */
public fun Long.Companion.serializer(): KSerializer<Long> = Long.builtinSerializer()

/**
 * Returns a primitive serializer for the [Float] type.
 */
public fun Float.Companion.serializer(): KSerializer<Float> = Float.builtinSerializer()

/**
 * Returns a primitive serializer for the [Double] type.
 */
public fun Double.Companion.serializer(): KSerializer<Double> = Double.builtinSerializer()

/**
 * Returns a primitive serializer for the [Char] type.
 */
public fun Char.Companion.serializer(): KSerializer<Char> = Char.builtinSerializer()

/**
 * Returns a primitive serializer for the [String] type.
 */
public fun String.Companion.serializer(): KSerializer<String> = String.builtinSerializer()

/**
 * Returns a serializer for the [Duration] type.
 */
public fun Duration.Companion.serializer(): KSerializer<Duration> = Duration.builtinSerializer()

/**
 * Returns a serializer for the [UByte] type.
 */
public fun UByte.Companion.serializer(): KSerializer<UByte> = UByte.builtinSerializer()

/**
 * Returns a serializer for the [UShort] type.
 */
public fun UShort.Companion.serializer(): KSerializer<UShort> = UShort.builtinSerializer()

/**
 * Returns a serializer for the [UInt] type.
 */
public fun UInt.Companion.serializer(): KSerializer<UInt> = UInt.builtinSerializer()

/**
 * Returns a serializer for the [ULong] type.
 */
public fun ULong.Companion.serializer(): KSerializer<ULong> = ULong.builtinSerializer()

/**
 * serializers for primitive arrays.
 */
public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer()

/**
 * Each primitive array serializer returns a shared object rather than building a new one, so every
 * call yields the same instance.
 */
public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer()

public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer()

public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer()

public fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer()

public fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer()

public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer()

public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer()

/**
 * serializers for unsigned primitive arrays.
 */
@ExperimentalUnsignedTypes
@ExperimentalSerializationApi
public fun ubyteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer()

/**
 * The unsigned array types are experimental, so callers must opt in to ExperimentalUnsignedTypes
 * to use these serializers.
 */
@ExperimentalUnsignedTypes
@ExperimentalSerializationApi
public fun ushortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer()

@ExperimentalUnsignedTypes
@ExperimentalSerializationApi
public fun uintArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer()

@ExperimentalUnsignedTypes
@ExperimentalSerializationApi
public fun ulongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer()

/**
 * Returns a serializer for the [Nothing] type.
 */
@ExperimentalSerializationApi
public fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer()
