/*
 * Encodes and decodes a Thrift struct of three fields, a parent string, a child string and a long
 * call count, and gives it an immutable Scala model. The decode method picks a lazy path for a
 * LazyTProtocol, which keeps string offsets into the input buffer, or an eager path that reads
 * every value at once. Both paths fail on a known field id that arrives with the wrong wire type,
 * and both keep unknown fields as passthrough blobs. The trait's write emits the known fields in
 * id order and then replays the passthrough blobs. The setField, unsetField and copy methods never
 * mutate; each builds a new Immutable.
 */
package com.twitter.zipkin.thriftscala

import com.twitter.scrooge.{
  LazyTProtocol, TFieldBlob, ThriftStruct, ThriftStructCodec3, ThriftStructFieldInfo, ThriftStructMetaData}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import java.util.Arrays
import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.Builder

/**
 * Companion codec holding the wire descriptors for field ids 1, 2 and 4, and the static read and
 * write helpers that the trait and both decoders share.
 */
object DependencyLink extends ThriftStructCodec3[DependencyLink] {
  /**
   * Shared empty map given to every decoded instance that carried no unknown fields, so no builder
   * or map is allocated in that common case.
   */
  private val NoPassthroughFields = immutable$Map.empty[Short, TFieldBlob]
  val Struct = new TStruct("DependencyLink")
  val ParentField = new TField("parent", TType.STRING, 1)
  val ParentFieldManifest = implicitly[Manifest[String]]
  val ChildField = new TField("child", TType.STRING, 2)
  val ChildFieldManifest = implicitly[Manifest[String]]
  /**
   * The call count is the only field sent as I64; both decoders reject any other wire type for id
   * 4.
   */
  val CallCountField = new TField("callCount", TType.I64, 4)
  val CallCountFieldManifest = implicitly[Manifest[Long]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      ParentField,
      false,
      false,
      ParentFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String]
    ),
    new ThriftStructFieldInfo(
      ChildField,
      false,
      false,
      ChildFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String]
    ),
    new ThriftStructFieldInfo(
      CallCountField,
      false,
      false,
      CallCountFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String]
    )
  )

  lazy val structAnnotations: immutable$Map[String, String] =
    immutable$Map.empty[String, String]

  /**
   * Checks that all required fields are non-null; this struct has none.
   */
  def validate(_item: DependencyLink): Unit = {
  }

  /**
   * Keeps the three known values and drops every unknown field, so a later write emits only ids 1,
   * 2 and 4.
   */
  def withoutPassthroughFields(original: DependencyLink): DependencyLink =
    new Immutable(
      parent =
        original.parent,
      child =
        original.child,
      callCount =
        original.callCount
    )

  /**
   * Delegates to the instance, so a LazyImmutable can copy its raw bytes instead of re-encoding.
   */
  override def encode(_item: DependencyLink, _oproto: TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * Reads one struct from a LazyTProtocol without building the strings: for ids 1 and 2 it records
   * where each string sits in the buffer, reads the count directly, and wraps the byte range from
   * the start to the end offset in a LazyImmutable.
   */
  private[this] def lazyDecode(_iprot: LazyTProtocol): DependencyLink = {

    // An offset of -1 means the field never appeared; LazyImmutable turns it into a null string.
    var parentOffset: Int = -1
    var childOffset: Int = -1
    // An absent callCount stays 0, which a reader cannot tell apart from a 0 that was sent.
    var callCount: Long = 0L
    // The builder is created only when the first unknown field arrives.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false
    // Captured before readStructBegin so the saved range covers the whole encoded struct, which
    // LazyImmutable.write can replay verbatim.
    val _start_offset = _iprot.offset

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { /* parent */
            _field.`type` match {
              case TType.STRING => {
                // Stores the string's offset and moves past it without decoding; decoding waits
                // until parent is first read.
                parentOffset = _iprot.offsetSkipString
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'parent' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 2 => { /* child */
            _field.`type` match {
              case TType.STRING => {
                childOffset = _iprot.offsetSkipString
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'child' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { /* callCount */
            _field.`type` match {
              case TType.I64 => {
                callCount = readCallCountValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'callCount' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          // Any id other than 1, 2 or 4 is read as an opaque blob keyed by id; a repeated id keeps
          // the later blob, because a Map builder replaces values on duplicate keys.
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // By now _iprot.offset is past the stop marker and the struct end, so it bounds the raw bytes.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      parentOffset,
      childOffset,
      callCount,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Takes the lazy path only when the protocol is a LazyTProtocol; any other protocol takes the
   * eager path.
   */
  override def decode(_iprot: TProtocol): DependencyLink =
    _iprot match {
      case i: LazyTProtocol => lazyDecode(i)
      case _ => eagerDecode(_iprot)
    }

  /**
   * Runs the same loop as lazyDecode but reads each string at once; fields absent from the input
   * stay null, or 0 for callCount, and a repeated known id overwrites the earlier value.
   */
  private[this] def eagerDecode(_iprot: TProtocol): DependencyLink = {
    var parent: String = null
    var child: String = null
    var callCount: Long = 0L
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { /* parent */
            _field.`type` match {
              case TType.STRING => {
                parent = readParentValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'parent' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 2 => { /* child */
            _field.`type` match {
              case TType.STRING => {
                child = readChildValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'child' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { /* callCount */
            _field.`type` match {
              case TType.I64 => {
                callCount = readCallCountValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'callCount' (expected=%s, actual=%s).".format(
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
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    new Immutable(
      parent,
      child,
      callCount,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Builds an instance with no passthrough fields; null strings are accepted and are left out by
   * write.
   */
  def apply(
    parent: String,
    child: String,
    callCount: Long
  ): DependencyLink =
    new Immutable(
      parent,
      child,
      callCount
    )

  /**
   * Always matches, since every DependencyLink is itself a Product3 of its three values.
   */
  def unapply(_item: DependencyLink): _root_.scala.Option[Product3[String, String, Long]] = _root_.scala.Some(_item)


  @inline private def readParentValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  /**
   * Writes the header for id 1 and then the value; the value-only helpers serve getFieldBlob,
   * which keeps the header separately in the blob.
   */
  @inline private def writeParentField(parent_item: String, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(ParentField)
    writeParentValue(parent_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeParentValue(parent_item: String, _oprot: TProtocol): Unit = {
    _oprot.writeString(parent_item)
  }


  @inline private def readChildValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeChildField(child_item: String, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(ChildField)
    writeChildValue(child_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeChildValue(child_item: String, _oprot: TProtocol): Unit = {
    _oprot.writeString(child_item)
  }


  @inline private def readCallCountValue(_iprot: TProtocol): Long = {
    _iprot.readI64()
  }

  @inline private def writeCallCountField(callCount_item: Long, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(CallCountField)
    writeCallCountValue(callCount_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeCallCountValue(callCount_item: Long, _oprot: TProtocol): Unit = {
    _oprot.writeI64(callCount_item)
  }


  /**
   * Codec for the Immutable type that forwards to the companion, so encode and decode behave the
   * same through either object.
   */
  object Immutable extends ThriftStructCodec3[DependencyLink] {
    override def encode(_item: DependencyLink, _oproto: TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): DependencyLink = DependencyLink.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[DependencyLink] = DependencyLink.metaData
  }

  /**
   * The default read-only implementation of DependencyLink.  You typically should not need to
   * directly reference this class; instead, use the DependencyLink.apply method to construct
   * new instances.
   */
  class Immutable(
    val parent: String,
    val child: String,
    val callCount: Long,
    override val _passthroughFields: immutable$Map[Short, TFieldBlob])
  extends DependencyLink {
    /**
     * Convenience constructor with no unknown fields.
     */
    def this(
      parent: String,
      child: String,
      callCount: Long
    ) = this(
      parent,
      child,
      callCount,
      Map.empty
    )
  }

  /**
   * This Proxy trait allows you to extend the DependencyLink trait with additional state or
   * behavior and implement the read-only methods from DependencyLink using an underlying
   * instance.
   */
  trait Proxy extends DependencyLink {
    /**
     * Subclasses supply the wrapped instance, and every read accessor, passthrough included,
     * forwards to it; write, copy and equality come from the trait and so work on these forwarded
     * values.
     */
    protected def _underlying_DependencyLink: DependencyLink
    override def parent: String = _underlying_DependencyLink.parent
    override def child: String = _underlying_DependencyLink.child
    override def callCount: Long = _underlying_DependencyLink.callCount
    override def _passthroughFields: immutable$Map[Short, TFieldBlob] = _underlying_DependencyLink._passthroughFields
  }

  /**
   * This is another Immutable, this however keeps strings as lazy values that are lazily decoded from the backing
   * array byte on read.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      parentOffset: Int,
      childOffset: Int,
      override val callCount: Long,
      override val _passthroughFields: immutable$Map[Short, TFieldBlob])
    extends DependencyLink {

    /**
     * When the output is also a LazyTProtocol, the originally decoded bytes, unknown fields
     * included, are written back unchanged; otherwise the trait re-encodes field by field from the
     * decoded values.
     */
    override def write(_oprot: TProtocol): Unit = {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded on first access and then cached; an offset of -1 yields null, matching what
     * eagerDecode gives for a missing field.
     */
    lazy val parent: String =
      if (parentOffset == -1)
        null
      else {
        _proto.decodeString(_buf, parentOffset)
      }
    lazy val child: String =
      if (childOffset == -1)
        null
      else {
        _proto.decodeString(_buf, childOffset)
      }

    /**
     * Override the super hash code to make it a lazy val rather than def.
     */
    override lazy val hashCode: Int = super.hashCode
  }
}

/**
 * Read-only model shared by Immutable, LazyImmutable and Proxy; positions _1 to _3 of the Product3
 * map to parent, child and callCount.
 */
trait DependencyLink
  extends ThriftStruct
  with Product3[String, String, Long]
  with java.io.Serializable
{
  import DependencyLink._

  def parent: String
  def child: String
  def callCount: Long

  /**
   * Unknown fields keyed by id; empty by default, and overridden by the concrete classes to hold
   * what decoding or setField kept.
   */
  def _passthroughFields: immutable$Map[Short, TFieldBlob] = immutable$Map.empty

  def _1 = parent
  def _2 = child
  def _3 = callCount

  /**
   * Returns one field's encoding as a blob: a stored passthrough blob for that id wins, and
   * otherwise a known field is encoded with TCompactProtocol. A null parent or child, or an id
   * that matches nothing, gives None.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    // Lazy, so the buffer and protocol are built only when a known field needs encoding.
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    _passthroughFields.get(_fieldId) orElse {
      val _fieldOpt: _root_.scala.Option[TField] =
        _fieldId match {
          case 1 =>
            if (parent ne null) {
              writeParentValue(parent, _oprot)
              _root_.scala.Some(DependencyLink.ParentField)
            } else {
              _root_.scala.None
            }
          case 2 =>
            if (child ne null) {
              writeChildValue(child, _oprot)
              _root_.scala.Some(DependencyLink.ChildField)
            } else {
              _root_.scala.None
            }
          // callCount has no null state, so id 4 always yields a blob, even when the count is 0.
          case 4 =>
            writeCallCountValue(callCount, _oprot)
            _root_.scala.Some(DependencyLink.CallCountField)
          case _ => _root_.scala.None
        }
      _fieldOpt match {
        case _root_.scala.Some(_field) =>
          // Copies only the bytes written so far, since the backing array can be longer than the
          // data.
          val _data = Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
          _root_.scala.Some(TFieldBlob(_field, _data))
        case _root_.scala.None => _root_.scala.None
      }
    }
  }

  /**
   * Keeps only the ids that produce a blob; for example, ids 1, 4 and 9 on an instance with a null
   * parent and no passthrough fields give a map holding only id 4.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): immutable$Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Returns a copy with one field replaced from a blob: ids 1, 2 and 4 are decoded from the blob's
   * bytes into the matching value, and any other id is stored as a passthrough blob, replacing any
   * blob with the same id.
   */
  def setField(_blob: TFieldBlob): DependencyLink = {
    var parent: String = this.parent
    var child: String = this.child
    var callCount: Long = this.callCount
    var _passthroughFields = this._passthroughFields
    _blob.id match {
      case 1 =>
        parent = readParentValue(_blob.read)
      case 2 =>
        child = readChildValue(_blob.read)
      case 4 =>
        callCount = readCallCountValue(_blob.read)
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      parent,
      child,
      callCount,
      _passthroughFields
    )
  }

  /**
   * Returns a copy with one field cleared: strings become null, callCount becomes 0, and any
   * passthrough blob under that id is removed. An id that matches nothing returns an equal copy.
   */
  def unsetField(_fieldId: Short): DependencyLink = {
    var parent: String = this.parent
    var child: String = this.child
    var callCount: Long = this.callCount

    _fieldId match {
      case 1 => parent = null
      case 2 => child = null
      // Resetting to 0 does not hide the field, because write still emits id 4 with the value 0.
      case 4 => callCount = 0L
      case _ =>
    }
    new Immutable(
      parent,
      child,
      callCount,
      _passthroughFields - _fieldId
    )
  }

  def unsetParent: DependencyLink = unsetField(1)

  def unsetChild: DependencyLink = unsetField(2)

  def unsetCallCount: DependencyLink = unsetField(4)


  /**
   * Calls validate first, then writes ids 1, 2 and 4 in that order and appends the passthrough
   * blobs; for example, parent "a", child null, count 3 and a kept blob for id 7 produce fields 1,
   * 4 and 7, followed by the stop marker.
   */
  override def write(_oprot: TProtocol): Unit = {
    DependencyLink.validate(this)
    _oprot.writeStructBegin(Struct)
    if (parent ne null) writeParentField(parent, _oprot)
    if (child ne null) writeChildField(child, _oprot)
    writeCallCountField(callCount, _oprot)
    // Blobs are written in the map's iteration order, which need not follow id order.
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  def copy(
    parent: String = this.parent,
    child: String = this.child,
    callCount: Long = this.callCount,
    _passthroughFields: immutable$Map[Short, TFieldBlob] = this._passthroughFields
  ): DependencyLink =
    new Immutable(
      parent,
      child,
      callCount,
      _passthroughFields
    )

  override def canEqual(other: Any): Boolean = other.isInstanceOf[DependencyLink]

  /**
   * Two instances are equal when their three values match and their passthrough maps match,
   * whichever concrete class holds them.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _root_.scala.runtime.ScalaRunTime._equals(this, other) &&
      _passthroughFields == other.asInstanceOf[DependencyLink]._passthroughFields

  /**
   * Hashes only the three product values, so instances that differ only in passthrough fields
   * share a hash; this stays consistent with equals.
   */
  override def hashCode(): Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = _root_.scala.runtime.ScalaRunTime._toString(this)


  override def productArity: Int = 3

  /**
   * Zero-based positions 0 to 2 mirror _1 to _3, and any other index throws.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.parent
    case 1 => this.child
    case 2 => this.callCount
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  override def productPrefix: String = "DependencyLink"
}
