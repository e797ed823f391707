/*
 * Defines the Thrift struct for a keyed binary value. The companion codec maps field 1 to a string
 * key, field 2 to raw bytes and field 3 to an i32 that is read as an AnnotationType, and the trait
 * supplies write, equality, hashing and Product access. decode loops over the fields until STOP
 * and collects unknown ids as blobs; write emits the non-null known fields and then those blobs,
 * so fields this code doesn't know survive a decode followed by a write. Immutable is the class
 * that apply, decode and withoutPassthroughFields build.
 */
package com.twitter.zipkin.thriftscala

import com.twitter.scrooge.{TFieldBlob, ThriftStruct, ThriftStructCodec3}
import java.nio.ByteBuffer
import org.apache.thrift.protocol._
import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.Builder

/**
 * A keyed value in a span: field 1 is the key, field 2 the value's bytes and field 3 the
 * AnnotationType that tells how to read them.
 */
object BinaryAnnotation extends ThriftStructCodec3[BinaryAnnotation] {
  private val NoPassthroughFields = immutable$Map.empty[Short, TFieldBlob]
  val Struct = new TStruct("BinaryAnnotation")
  val KeyField = new TField("key", TType.STRING, 1)
  /**
   * Thrift's binary type shares the STRING wire type; the bytes pass through readBinary and
   * writeBinary without any string conversion.
   */
  val ValueField = new TField("value", TType.STRING, 2)
  val AnnotationTypeField = new TField("annotation_type", TType.I32, 3)

  /**
   * Keeps the three known fields and drops every unknown field.
   */
  def withoutPassthroughFields(original: BinaryAnnotation): BinaryAnnotation =
    new Immutable(
      key =
        original.key,
      value =
        original.value,
      annotationType =
        original.annotationType
    )

  override def encode(_item: BinaryAnnotation, _oproto: TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * All three fields start as null, so any field missing from the input stays null; an input
   * holding only STOP decodes to BinaryAnnotation(null, null, null).
   */
  override def decode(_iprot: TProtocol): BinaryAnnotation = {
    var key: String = null
    var value: ByteBuffer = null
    var annotationType: AnnotationType = null
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      // STOP ends the loop, so fields may come in any order, and a repeated id replaces the
      // earlier value.
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { /* key */
            _field.`type` match {
              case TType.STRING => {
                key = readKeyValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'key' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 2 => { /* value */
            _field.`type` match {
              case TType.STRING => {
                value = readValueValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'value' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 3 => { /* annotationType */
            _field.`type` match {
              case TType.I32 => {
                annotationType = readAnnotationTypeValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.I32
                // Only the wire type is checked here: an i32 holding any number is accepted and
                // resolved by readAnnotationTypeValue, while a string in field 3 lands in this
                // branch.
                throw new TProtocolException(
                  "Received wrong type for field 'annotationType' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            // Reading the blob consumes the unknown value whatever its type and nesting, so the
            // loop resumes at the next field header.
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    new Immutable(
      key,
      value,
      annotationType,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  def apply(
    key: String,
    value: ByteBuffer,
    annotationType: AnnotationType
  ): BinaryAnnotation =
    new Immutable(
      key,
      value,
      annotationType
    )


  @inline private def readKeyValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeKeyField(key_item: String, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(KeyField)
    writeKeyValue(key_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeKeyValue(key_item: String, _oprot: TProtocol): Unit = {
    _oprot.writeString(key_item)
  }


  @inline private def readValueValue(_iprot: TProtocol): ByteBuffer = {
    _iprot.readBinary()
  }

  @inline private def writeValueField(value_item: ByteBuffer, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(ValueField)
    writeValueValue(value_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeValueValue(value_item: ByteBuffer, _oprot: TProtocol): Unit = {
    _oprot.writeBinary(value_item)
  }


  /**
   * Numbers outside the known constants become EnumUnknownAnnotationType, so they survive a read
   * and write unchanged.
   */
  @inline private def readAnnotationTypeValue(_iprot: TProtocol): AnnotationType = {
    AnnotationType.getOrUnknown(_iprot.readI32())
  }

  @inline private def writeAnnotationTypeField(annotationType_item: AnnotationType, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(AnnotationTypeField)
    writeAnnotationTypeValue(annotationType_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeAnnotationTypeValue(annotationType_item: AnnotationType, _oprot: TProtocol): Unit = {
    // Writes the number the enum value carries, so an unknown type from getOrUnknown(9) is written
    // back as 9.
    _oprot.writeI32(annotationType_item.value)
  }


  /**
   * The default read-only implementation of BinaryAnnotation. Use the BinaryAnnotation.apply
   * method to construct new instances.
   */
  class Immutable(
    val key: String,
    val value: ByteBuffer,
    val annotationType: AnnotationType,
    override val _passthroughFields: immutable$Map[Short, TFieldBlob])
  extends BinaryAnnotation {
    /**
     * Builds an instance with no passthrough fields. apply uses it.
     */
    def this(
      key: String,
      value: ByteBuffer,
      annotationType: AnnotationType
    ) = this(
      key,
      value,
      annotationType,
      Map.empty
    )
  }
}

trait BinaryAnnotation
  extends ThriftStruct
  with Product3[String, ByteBuffer, AnnotationType]
  with java.io.Serializable
{
  import BinaryAnnotation._

  def key: String
  def value: ByteBuffer
  def annotationType: AnnotationType

  /**
   * Empty by default; Immutable overrides it with what decode collected.
   */
  def _passthroughFields: immutable$Map[Short, TFieldBlob] = immutable$Map.empty

  def _1 = key
  def _2 = value
  def _3 = annotationType

  /**
   * Each known field is skipped when it is null, so an instance with all three fields null writes
   * only STOP; passthrough blobs go after the known fields.
   */
  override def write(_oprot: TProtocol): Unit = {
    _oprot.writeStructBegin(Struct)
    if (key ne null) writeKeyField(key, _oprot)
    if (value ne null) writeValueField(value, _oprot)
    if (annotationType ne null) writeAnnotationTypeField(annotationType, _oprot)
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  override def canEqual(other: Any): Boolean = other.isInstanceOf[BinaryAnnotation]

  /**
   * Compares the three Product elements and then the passthrough maps; ByteBuffer equality
   * compares the remaining bytes, so equal bytes held in different buffers count as equal.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _root_.scala.runtime.ScalaRunTime._equals(this, other) &&
      _passthroughFields == other.asInstanceOf[BinaryAnnotation]._passthroughFields

  /**
   * ByteBuffer's hash depends on its remaining content, so moving the value buffer's position
   * changes this hash.
   */
  override def hashCode(): Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = _root_.scala.runtime.ScalaRunTime._toString(this)


  override def productArity: Int = 3

  /**
   * The index order 0 to 2 matches _1 to _3 and productArity 3.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.key
    case 1 => this.value
    case 2 => this.annotationType
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  override def productPrefix: String = "BinaryAnnotation"
}
