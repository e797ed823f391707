/*
 * Holds a Thrift struct with an i64 field m0 (id 1), a double m1 (id 2) and optional doubles m2,
 * m3 and m4 (ids 3 to 5), and the codec that reads and writes it. decode takes one of two paths.
 * On a LazyTProtocol, m0 and m1 are read at once, while the optional fields are kept as byte
 * offsets into the input buffer and decoded on first access. Any other protocol builds a plain
 * Immutable with every field read up front. Field ids the struct does not know are kept as
 * passthrough blobs and written back after the known fields, so a read and write round trip keeps
 * them. copy, setField and unsetField each build a new Immutable instead of changing the receiver.
 */
package com.twitter.zipkin.thriftscala

import com.twitter.scrooge.{
  LazyTProtocol, TFieldBlob, ThriftStruct, ThriftStructCodec3, ThriftStructFieldInfo, ThriftStructMetaData}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import java.util.Arrays
import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.Builder


object Moments extends ThriftStructCodec3[Moments] {
  /**
   * Shared empty map for decodes that met no unknown field ids, so that those decodes never build
   * a map.
   */
  private val NoPassthroughFields = immutable$Map.empty[Short, TFieldBlob]
  val Struct = new TStruct("Moments")
  /**
   * The field ids and wire types declared here must match the cases in lazyDecode, eagerDecode,
   * getFieldBlob, setField and unsetField. Changing an id or a type breaks reading of data that
   * was encoded earlier.
   */
  val M0Field = new TField("m0", TType.I64, 1)
  /**
   * Runtime type tokens for the fields, passed to fieldInfos below so the metadata can report each
   * field's Scala type.
   */
  val M0FieldManifest = implicitly[Manifest[Long]]
  val M1Field = new TField("m1", TType.DOUBLE, 2)
  val M1FieldManifest = implicitly[Manifest[Double]]
  val M2Field = new TField("m2", TType.DOUBLE, 3)
  val M2FieldManifest = implicitly[Manifest[Double]]
  val M3Field = new TField("m3", TType.DOUBLE, 4)
  val M3FieldManifest = implicitly[Manifest[Double]]
  val M4Field = new TField("m4", TType.DOUBLE, 5)
  val M4FieldManifest = implicitly[Manifest[Double]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      M0Field,
      false,
      false,
      M0FieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map[String, String](),
      immutable$Map[String, String]()
    ),
    new ThriftStructFieldInfo(
      M1Field,
      false,
      false,
      M1FieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map[String, String](),
      immutable$Map[String, String]()
    ),
    new ThriftStructFieldInfo(
      M2Field,
      true,
      false,
      M2FieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map[String, String](),
      immutable$Map[String, String]()
    ),
    new ThriftStructFieldInfo(
      M3Field,
      true,
      false,
      M3FieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map[String, String](),
      immutable$Map[String, String]()
    ),
    new ThriftStructFieldInfo(
      M4Field,
      true,
      false,
      M4FieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      immutable$Map[String, String](),
      immutable$Map[String, String]()
    )
  )

  /**
   * The struct carries no annotations, so this map is empty.
   */
  lazy val structAnnotations: immutable$Map[String, String] =
    immutable$Map[String, String]()

  /**
   * Accepts every instance. write calls this before encoding anything, so a check added here runs
   * on every write.
   */
  def validate(_item: Moments): Unit = {}

  /**
   * Returns a copy of the given instance without its passthrough fields.
   */
  def withoutPassthroughFields(original: Moments): Moments =
    // Uses the five-argument constructor, whose passthrough map defaults to empty. The result
    // therefore drops unknown fields. On a lazily decoded instance, reading m2 to m4 here forces
    // their decoding.
    new Immutable(
      m0 = original.m0,
      m1 = original.m1,
      m2 = original.m2,
      m3 = original.m3,
      m4 = original.m4
    )

  /**
   * Delegates to the instance's own write, so a LazyImmutable can copy its raw bytes instead of
   * encoding field by field.
   */
  override def encode(_item: Moments, _oproto: TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * Reads the struct without decoding the optional doubles. It stores only where each one sits in
   * the buffer, plus the start and end offsets of the whole struct, and wraps them in a
   * LazyImmutable.
   */
  private[this] def lazyDecode(_iprot: LazyTProtocol): Moments = {

    var m0: _root_.scala.Long = 0L
    var m1: _root_.scala.Double = 0.0
    // -1 means the field did not appear. LazyImmutable turns -1 into None and any other value into
    // a decoded Some.
    var m2Offset: Int = -1
    var m3Offset: Int = -1
    var m4Offset: Int = -1
    // Stays null until the first unknown field id shows up, so the common case with no unknown ids
    // allocates no builder.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false
    // Taken before readStructBegin, so the range from here to the end offset covers the whole
    // encoded struct. LazyImmutable.write copies exactly that range back out.
    val _start_offset = _iprot.offset

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      // Fields may arrive in any order, and STOP ends the loop. If an id repeats, the later value
      // overwrites the earlier one. If m0 or m1 never arrives, it keeps its 0 default and no error
      // is raised.
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // m0
            _field.`type` match {
              case TType.I64 => {
                // The required-style fields are decoded immediately, since they are plain
                // primitives stored directly in LazyImmutable.
                m0 = readM0Value(_iprot)
              }
              // A known id with the wrong wire type is rejected with a TProtocolException instead
              // of being skipped. The message names both the expected and the actual type.
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'm0' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 2 => { // m1
            _field.`type` match {
              case TType.DOUBLE => {
                m1 = readM1Value(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'm1' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 3 => { // m2
            _field.`type` match {
              case TType.DOUBLE => {
                // The returned offset marks where the double sits in the buffer, and the protocol
                // moves past it. The value itself is decoded only when m2 is first read.
                m2Offset = _iprot.offsetSkipDouble()
              }
              case _actualType => {
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'm2' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { // m3
            _field.`type` match {
              case TType.DOUBLE => {
                m3Offset = _iprot.offsetSkipDouble()
              }
              case _actualType => {
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'm3' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 5 => { // m4
            _field.`type` match {
              case TType.DOUBLE => {
                m4Offset = _iprot.offsetSkipDouble()
              }
              case _actualType => {
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'm4' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          // Any other id is captured whole as a TFieldBlob, keyed by id. The map builder keeps the
          // last blob if the same unknown id appears twice.
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        // Each field is closed before the next readFieldBegin, keeping the protocol's state in
        // step for every id branch.
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()
    // The end offset is read after readStructEnd, so the stored byte range includes the STOP
    // marker.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      m0,
      m1,
      m2Offset,
      m3Offset,
      m4Offset,
      if (_passthroughFields == null) NoPassthroughFields else _passthroughFields.result()
    )
  }

  /**
   * The choice between the two paths depends only on the runtime type of the protocol. Callers get
   * a Moments either way, and its values read the same whether it is lazy or eager.
   */
  override def decode(_iprot: TProtocol): Moments =
    _iprot match {
      case i: LazyTProtocol => lazyDecode(i)
      case i => eagerDecode(i)
    }

  /**
   * Decodes every field at once, wrapping each optional double in Some as it is read. The result
   * has no tie to the input buffer.
   */
  private[this] def eagerDecode(_iprot: TProtocol): Moments = {
    var m0: _root_.scala.Long = 0L
    var m1: _root_.scala.Double = 0.0
    // An optional field missing from the input stays None. m0 and m1 fall back to 0 as in the lazy
    // path.
    var m2: _root_.scala.Option[_root_.scala.Double] = _root_.scala.None
    var m3: _root_.scala.Option[_root_.scala.Double] = _root_.scala.None
    var m4: _root_.scala.Option[_root_.scala.Double] = _root_.scala.None
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // m0
            _field.`type` match {
              case TType.I64 => {
                m0 = readM0Value(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'm0' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 2 => { // m1
            _field.`type` match {
              case TType.DOUBLE => {
                m1 = readM1Value(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'm1' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 3 => { // m2
            _field.`type` match {
              case TType.DOUBLE => {
                m2 = _root_.scala.Some(readM2Value(_iprot))
              }
              case _actualType => {
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'm2' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { // m3
            _field.`type` match {
              case TType.DOUBLE => {
                m3 = _root_.scala.Some(readM3Value(_iprot))
              }
              case _actualType => {
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'm3' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 5 => { // m4
            _field.`type` match {
              case TType.DOUBLE => {
                m4 = _root_.scala.Some(readM4Value(_iprot))
              }
              case _actualType => {
                val _expectedType = TType.DOUBLE
                throw new TProtocolException(
                  "Received wrong type for field 'm4' (expected=%s, actual=%s).".format(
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
    // Same construction as the lazy path, but with decoded values instead of offsets.
    new Immutable(
      m0,
      m1,
      m2,
      m3,
      m4,
      if (_passthroughFields == null) NoPassthroughFields else _passthroughFields.result()
    )
  }

  /**
   * Builds an instance with an empty passthrough map. For example, Moments(3L, 1.5) gives m0 = 3,
   * m1 = 1.5 and m2 to m4 = None.
   */
  def apply(
    m0: _root_.scala.Long,
    m1: _root_.scala.Double,
    m2: _root_.scala.Option[_root_.scala.Double] = _root_.scala.None,
    m3: _root_.scala.Option[_root_.scala.Double] = _root_.scala.None,
    m4: _root_.scala.Option[_root_.scala.Double] = _root_.scala.None
  ): Moments =
    new Immutable(
      m0,
      m1,
      m2,
      m3,
      m4
    )

  /**
   * Every Moments is already a Product5, so this always succeeds. That lets a pattern like
   * Moments(a, b, c, d, e) take the five fields apart.
   */
  def unapply(_item: Moments): _root_.scala.Option[scala.Product5[_root_.scala.Long, _root_.scala.Double, _root_.scala.Option[_root_.scala.Double], _root_.scala.Option[_root_.scala.Double], _root_.scala.Option[_root_.scala.Double]]] = _root_.scala.Some(_item)


  /**
   * The readXValue and writeXValue helpers handle only the bare value. The decoders, setField,
   * getFieldBlob and write share them.
   */
  @inline private def readM0Value(_iprot: TProtocol): _root_.scala.Long = {
    _iprot.readI64()
  }

  /**
   * Writes the field header, the value and the field end. getFieldBlob calls writeM0Value instead,
   * because a blob holds only the value bytes.
   */
  @inline private def writeM0Field(m0_item: _root_.scala.Long, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(M0Field)
    writeM0Value(m0_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeM0Value(m0_item: _root_.scala.Long, _oprot: TProtocol): Unit = {
    _oprot.writeI64(m0_item)
  }

  @inline private def readM1Value(_iprot: TProtocol): _root_.scala.Double = {
    _iprot.readDouble()
  }

  @inline private def writeM1Field(m1_item: _root_.scala.Double, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(M1Field)
    writeM1Value(m1_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeM1Value(m1_item: _root_.scala.Double, _oprot: TProtocol): Unit = {
    _oprot.writeDouble(m1_item)
  }

  @inline private def readM2Value(_iprot: TProtocol): _root_.scala.Double = {
    _iprot.readDouble()
  }

  @inline private def writeM2Field(m2_item: _root_.scala.Double, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(M2Field)
    writeM2Value(m2_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeM2Value(m2_item: _root_.scala.Double, _oprot: TProtocol): Unit = {
    _oprot.writeDouble(m2_item)
  }

  @inline private def readM3Value(_iprot: TProtocol): _root_.scala.Double = {
    _iprot.readDouble()
  }

  @inline private def writeM3Field(m3_item: _root_.scala.Double, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(M3Field)
    writeM3Value(m3_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeM3Value(m3_item: _root_.scala.Double, _oprot: TProtocol): Unit = {
    _oprot.writeDouble(m3_item)
  }

  @inline private def readM4Value(_iprot: TProtocol): _root_.scala.Double = {
    _iprot.readDouble()
  }

  @inline private def writeM4Field(m4_item: _root_.scala.Double, _oprot: TProtocol): Unit = {
    _oprot.writeFieldBegin(M4Field)
    writeM4Value(m4_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeM4Value(m4_item: _root_.scala.Double, _oprot: TProtocol): Unit = {
    _oprot.writeDouble(m4_item)
  }


  /**
   * A codec object for the Immutable class. It forwards encoding, decoding and metadata to the
   * Moments companion.
   */
  object Immutable extends ThriftStructCodec3[Moments] {
    override def encode(_item: Moments, _oproto: TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Moments = Moments.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Moments] = Moments.metaData
  }

  /**
   * The default read-only implementation of Moments.  You typically should not need to
   * directly reference this class; instead, use the Moments.apply method to construct
   * new instances.
   */
  class Immutable(
    val m0: _root_.scala.Long,
    val m1: _root_.scala.Double,
    val m2: _root_.scala.Option[_root_.scala.Double],
    val m3: _root_.scala.Option[_root_.scala.Double],
    val m4: _root_.scala.Option[_root_.scala.Double],
    override val _passthroughFields: immutable$Map[Short, TFieldBlob])
    extends Moments {
    /**
     * Convenience constructor for callers with no unknown fields. The passthrough map is empty.
     */
    def this(
      m0: _root_.scala.Long,
      m1: _root_.scala.Double,
      m2: _root_.scala.Option[_root_.scala.Double] = _root_.scala.None,
      m3: _root_.scala.Option[_root_.scala.Double] = _root_.scala.None,
      m4: _root_.scala.Option[_root_.scala.Double] = _root_.scala.None
    ) = this(
      m0,
      m1,
      m2,
      m3,
      m4,
      immutable$Map.empty
    )
  }

  /**
   * This is another Immutable, this however keeps the optional fields as lazy values that are lazily decoded
   * from the backing byte array on read.
   */
  private[this] class LazyImmutable(
    _proto: LazyTProtocol,
    _buf: Array[Byte],
    _start_offset: Int,
    _end_offset: Int,
    val m0: _root_.scala.Long,
    val m1: _root_.scala.Double,
    m2Offset: Int,
    m3Offset: Int,
    m4Offset: Int,
    override val _passthroughFields: immutable$Map[Short, TFieldBlob])
    extends Moments {

    /**
     * On a LazyTProtocol, the original bytes are copied back unchanged, including any passthrough
     * fields, and no field is re-encoded. Any other protocol falls back to the field-by-field
     * write, which forces the lazy optional fields.
     */
    override def write(_oprot: TProtocol): Unit = {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded on first access and cached after that. The stored offset points into _buf, so this
     * relies on that array staying unchanged for as long as the instance is in use.
     */
    lazy val m2: _root_.scala.Option[_root_.scala.Double] =
      if (m2Offset == -1) None else {
        Some(_proto.decodeDouble(_buf, m2Offset))
      }

    lazy val m3: _root_.scala.Option[_root_.scala.Double] =
      if (m3Offset == -1) None else {
        Some(_proto.decodeDouble(_buf, m3Offset))
      }

    lazy val m4: _root_.scala.Option[_root_.scala.Double] =
      if (m4Offset == -1) None else {
        Some(_proto.decodeDouble(_buf, m4Offset))
      }
    /**
     * Computed once and cached. The inherited hash reads every product element, which would
     * otherwise force the lazy fields again on each call.
     */
    override lazy val hashCode : Int = super.hashCode
  }

  /**
   * Delegates all field accessors to an underlying Moments instance.
   */
  trait Proxy extends Moments {
    /**
     * A concrete proxy supplies the instance that every accessor below forwards to, including the
     * passthrough map.
     */
    def _underlying_Moments: Moments
    override def m0: _root_.scala.Long = _underlying_Moments.m0
    override def m1: _root_.scala.Double = _underlying_Moments.m1
    override def m2: _root_.scala.Option[_root_.scala.Double] = _underlying_Moments.m2
    override def m3: _root_.scala.Option[_root_.scala.Double] = _underlying_Moments.m3
    override def m4: _root_.scala.Option[_root_.scala.Double] = _underlying_Moments.m4
    override def _passthroughFields = _underlying_Moments._passthroughFields
  }

}

/**
 * Prefer the companion object's [[com.twitter.zipkin.thriftscala.Moments.apply]]
 * for construction if you don't need to specify passthrough fields.
 */
trait Moments
  extends ThriftStruct
  with scala.Product5[_root_.scala.Long, _root_.scala.Double, _root_.scala.Option[_root_.scala.Double], _root_.scala.Option[_root_.scala.Double], _root_.scala.Option[_root_.scala.Double]]
  with java.io.Serializable
{
  import Moments._

  /**
   * The five field accessors. Immutable stores all five as values, while LazyImmutable computes m2
   * to m4 from the buffer.
   */
  def m0: _root_.scala.Long
  def m1: _root_.scala.Double
  def m2: _root_.scala.Option[_root_.scala.Double]
  def m3: _root_.scala.Option[_root_.scala.Double]
  def m4: _root_.scala.Option[_root_.scala.Double]

  /**
   * Defaults to no unknown fields. Immutable, LazyImmutable and Proxy each override it.
   */
  def _passthroughFields: immutable$Map[Short, TFieldBlob] = immutable$Map.empty

  /**
   * The Product5 accessors, mapped in field order: _1 is m0 through _5 is m4.
   */
  def _1: _root_.scala.Long = m0
  def _2: _root_.scala.Double = m1
  def _3: _root_.scala.Option[_root_.scala.Double] = m2
  def _4: _root_.scala.Option[_root_.scala.Double] = m3
  def _5: _root_.scala.Option[_root_.scala.Double] = m4

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and either required or set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    // Both are lazy, so no buffer is created when the answer comes from the passthrough map or the
    // field is absent.
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    // A passthrough entry for the id wins over encoding a known field.
    _passthroughFields.get(_fieldId) orElse {
      val _fieldOpt: _root_.scala.Option[TField] =
        _fieldId match {
          case 1 =>
            // Only the value is written, with no field header. For a long this is the compact
            // protocol's variable-length integer form.
            writeM0Value(m0, _oprot)
            _root_.scala.Some(Moments.M0Field)
          case 2 =>
            writeM1Value(m1, _oprot)
            _root_.scala.Some(Moments.M1Field)
          case 3 =>
            // An optional field that is None yields no blob, unlike m0 and m1, which always yield
            // one.
            if (m2.isDefined) {
              writeM2Value(m2.get, _oprot)
              _root_.scala.Some(Moments.M2Field)
            }
            else _root_.scala.None
          case 4 =>
            if (m3.isDefined) {
              writeM3Value(m3.get, _oprot)
              _root_.scala.Some(Moments.M3Field)
            }
            else _root_.scala.None
          case 5 =>
            if (m4.isDefined) {
              writeM4Value(m4.get, _oprot)
              _root_.scala.Some(Moments.M4Field)
            }
            else _root_.scala.None
          // An unknown id that is also missing from the passthrough map yields None.
          case _ => _root_.scala.None
        }
      _fieldOpt match {
        case _root_.scala.Some(_field) =>
          // The backing array can be longer than the bytes written, so only the first length bytes
          // are copied. A double, for example, gives an 8-byte copy.
          val _data = Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
          _root_.scala.Some(TFieldBlob(_field, _data))
        case _root_.scala.None =>
          _root_.scala.None
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): immutable$Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field is a known
   * field, the blob is decoded and the resulting typed value is set via the associated typed setter method.
   * If the field is unknown, its blob value is stored in a map keyed by the field id.
   */
  def setField(_blob: TFieldBlob): Moments = {
    // Starts from the current values, then replaces the one the blob targets. The receiver itself
    // is never changed.
    var m0: _root_.scala.Long = this.m0
    var m1: _root_.scala.Double = this.m1
    var m2: _root_.scala.Option[_root_.scala.Double] = this.m2
    var m3: _root_.scala.Option[_root_.scala.Double] = this.m3
    var m4: _root_.scala.Option[_root_.scala.Double] = this.m4
    var _passthroughFields = this._passthroughFields
    _blob.id match {
      // _blob.read gives a protocol over the blob's bytes. The blob must hold a value of the
      // field's type, or the read fails.
      case 1 => m0 = readM0Value(_blob.read)
      case 2 => m1 = readM1Value(_blob.read)
      case 3 => m2 = _root_.scala.Some(readM2Value(_blob.read))
      case 4 => m3 = _root_.scala.Some(readM3Value(_blob.read))
      case 5 => m4 = _root_.scala.Some(readM4Value(_blob.read))
      // An unknown id is added to the passthrough map, replacing any earlier blob with the same
      // id.
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      m0,
      m1,
      m2,
      m3,
      m4,
      _passthroughFields
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value; if the field is unknown, it is removed
   * from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): Moments = {
    // Starts from the current values, then resets the one named by the id.
    var m0: _root_.scala.Long = this.m0
    var m1: _root_.scala.Double = this.m1
    var m2: _root_.scala.Option[_root_.scala.Double] = this.m2
    var m3: _root_.scala.Option[_root_.scala.Double] = this.m3
    var m4: _root_.scala.Option[_root_.scala.Double] = this.m4

    _fieldId match {
      // The primitive fields cannot be absent, so they go back to 0 and 0.0. The optional ones
      // become None.
      case 1 => m0 = 0L
      case 2 => m1 = 0.0
      case 3 => m2 = _root_.scala.None
      case 4 => m3 = _root_.scala.None
      case 5 => m4 = _root_.scala.None
      case _ => // unknown field
    }
    // Removing the id from the passthrough map does nothing when the id is not there, so known ids
    // pass through this step harmlessly.
    new Immutable(
      m0,
      m1,
      m2,
      m3,
      m4,
      _passthroughFields - _fieldId
    )
  }

  /**
   * unsetM0 through unsetM4 map the field names to ids 1 to 5 for unsetField.
   */
  def unsetM0: Moments = unsetField(1)

  def unsetM1: Moments = unsetField(2)

  def unsetM2: Moments = unsetField(3)

  def unsetM3: Moments = unsetField(4)

  def unsetM4: Moments = unsetField(5)


  /**
   * The write order is fixed: validate, struct begin, m0 and m1 always, then each optional field
   * only when defined, then the passthrough blobs, then STOP. The passthrough blobs come out in
   * the map's iteration order, not sorted by id.
   */
  override def write(_oprot: TProtocol): Unit = {
    Moments.validate(this)
    _oprot.writeStructBegin(Struct)
    writeM0Field(m0, _oprot)
    writeM1Field(m1, _oprot)
    if (m2.isDefined) writeM2Field(m2.get, _oprot)
    if (m3.isDefined) writeM3Field(m3.get, _oprot)
    if (m4.isDefined) writeM4Field(m4.get, _oprot)
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * The passthrough map is kept by default, so copying a decoded instance preserves its unknown
   * fields.
   */
  def copy(
    m0: _root_.scala.Long = this.m0,
    m1: _root_.scala.Double = this.m1,
    m2: _root_.scala.Option[_root_.scala.Double] = this.m2,
    m3: _root_.scala.Option[_root_.scala.Double] = this.m3,
    m4: _root_.scala.Option[_root_.scala.Double] = this.m4,
    _passthroughFields: immutable$Map[Short, TFieldBlob] = this._passthroughFields
  ): Moments =
    new Immutable(
      m0,
      m1,
      m2,
      m3,
      m4,
      _passthroughFields
    )

  /**
   * Any Moments can equal any other, whether it is an Immutable, a LazyImmutable or a Proxy.
   */
  override def canEqual(other: Any): Boolean = other.isInstanceOf[Moments]

  /**
   * Compares the five product elements and then the passthrough maps. Two instances with equal
   * fields but different unknown fields are therefore not equal.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _root_.scala.runtime.ScalaRunTime._equals(this, other) &&
      _passthroughFields == other.asInstanceOf[Moments]._passthroughFields

  /**
   * Hashes only the product elements, leaving out the passthrough map. Equal instances still hash
   * alike, because equals checks the same elements and more.
   */
  override def hashCode: Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  /**
   * Prints the prefix and the five fields, as in Moments(3,1.5,None,None,None). Passthrough fields
   * are not shown.
   */
  override def toString: String = _root_.scala.runtime.ScalaRunTime._toString(this)


  /**
   * Matches the five fields listed in productElement.
   */
  override def productArity: Int = 5

  /**
   * The indexes are zero-based, so 0 gives m0. Any index outside 0 to 4 throws
   * IndexOutOfBoundsException.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.m0
    case 1 => this.m1
    case 2 => this.m2
    case 3 => this.m3
    case 4 => this.m4
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  /**
   * Used by toString as the name before the field list.
   */
  override def productPrefix: String = "Moments"
}
