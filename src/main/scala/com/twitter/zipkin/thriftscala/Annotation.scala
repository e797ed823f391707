/*
 * Defines the Thrift struct for a timestamped string event. The companion codec reads and writes
 * field 1 as an i64 and field 2 as a string, and the trait supplies write, equality, hashing and
 * Product access to every implementation. decode walks the fields until STOP and keeps any unknown
 * id as a raw blob, which write emits again, so unknown fields survive a decode followed by a
 * write. Immutable is the concrete class that apply, decode and withoutPassthroughFields build.
 */
package com.twitter.zipkin.thriftscala

import com.twitter.scrooge.{TFieldBlob, ThriftStruct, ThriftStructCodec3}
import org.apache.thrift.protocol._
import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.Builder

/**
 * An event in a span at a point in time: field 1 is the timestamp and field 2 the value.
 */
object Annotation extends ThriftStructCodec3[Annotation] {
  /**
   * Shared by every decode that meets no unknown field, so those decodes build no map of their
   * own.
   */
  private val NoPassthroughFields = immutable$Map.empty[Short, TFieldBlob]
  val Struct = new TStruct("Annotation")
  val TimestampField = new TField("timestamp", TType.I64, 1)
  val ValueField = new TField("value", TType.STRING, 2)

  /**
   * Keeps the two known fields and drops every unknown field.
   */
  def withoutPassthroughFields(original: Annotation): Annotation =
    new Immutable(
      timestamp =
        original.timestamp,
      value =
        original.value
    )

  override def encode(_item: Annotation, _oproto: TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * Absent fields keep these starting values, so an input holding only STOP decodes to
   * Annotation(0, null).
   */
  override def decode(_iprot: TProtocol): Annotation = {
    var timestamp: Long = 0L
    var value: String = null
    // Stays null until the first unknown field arrives, so the usual case allocates no builder.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      // The loop ends only at STOP, so fields may arrive in any order, and a repeated id
      // overwrites the earlier value.
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { /* timestamp */
            _field.`type` match {
              case TType.I64 => {
                timestamp = readTimestampValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.I64
                // A known id with a different wire type aborts the whole decode; the field is not
                // skipped.
                throw new TProtocolException(
                  "Received wrong type for field 'timestamp' (expected=%s, actual=%s).".format(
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
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            // TFieldBlob.read consumes the field's value from the protocol, so the next
            // readFieldBegin lands on the following field header; the blob keeps the field and its
            // encoded value so that write can emit them again.
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    new Immutable(
      timestamp,
      value,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  def apply(
    timestamp: Long,
    value: String
  ): Annotation =
    new Immutable(
      timestamp,
      value
    )


  @inline private def readTimestampValue(_iprot: TProtocol): Long = {
    _iprot.readI64()
  }

  @inline private def writeTimestampField(timestamp_item: Long, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(TimestampField)
    writeTimestampValue(timestamp_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeTimestampValue(timestamp_item: Long, _oprot: TProtocol): Unit = {
    _oprot.writeI64(timestamp_item)
  }


  @inline private def readValueValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeValueField(value_item: String, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(ValueField)
    writeValueValue(value_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeValueValue(value_item: String, _oprot: TProtocol): Unit = {
    _oprot.writeString(value_item)
  }


  /**
   * The default read-only implementation of Annotation. Use the Annotation.apply method to
   * construct new instances.
   */
  class Immutable(
    val timestamp: Long,
    val value: String,
    override val _passthroughFields: immutable$Map[Short, TFieldBlob])
  extends Annotation {
    /**
     * Builds an instance with no passthrough fields. apply uses it.
     */
    def this(
      timestamp: Long,
      value: String
    ) = this(
      timestamp,
      value,
      Map.empty
    )
  }
}

trait Annotation
  extends ThriftStruct
  with Product2[Long, String]
  with java.io.Serializable
{
  import Annotation._

  def timestamp: Long
  def value: String

  /**
   * Empty by default; Immutable overrides it with the map that decode collected.
   */
  def _passthroughFields: immutable$Map[Short, TFieldBlob] = immutable$Map.empty

  def _1 = timestamp
  def _2 = value

  /**
   * The timestamp is always written, since a Long can't be null, while a null value is left out;
   * passthrough blobs follow the known fields and come before STOP. For example, Annotation(1000,
   * "sr") writes field 1, then field 2, then STOP.
   */
  override def write(_oprot: TProtocol): Unit = {
    _oprot.writeStructBegin(Struct)
    writeTimestampField(timestamp, _oprot)
    if (value ne null) writeValueField(value, _oprot)
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  override def canEqual(other: Any): Boolean = other.isInstanceOf[Annotation]

  /**
   * Compares timestamp and value through the Product members and then the passthrough maps, so two
   * annotations that differ only in an unknown field are unequal.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _root_.scala.runtime.ScalaRunTime._equals(this, other) &&
      _passthroughFields == other.asInstanceOf[Annotation]._passthroughFields

  /**
   * Hashes the Product elements only, so passthrough fields never change the hash; values that
   * differ only there are unequal yet hash alike.
   */
  override def hashCode(): Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = _root_.scala.runtime.ScalaRunTime._toString(this)


  override def productArity: Int = 2

  /**
   * The index order 0 then 1 matches _1, _2 and productArity, which toString, _equals and
   * _hashCode walk.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.timestamp
    case 1 => this.value
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  override def productPrefix: String = "Annotation"
}
