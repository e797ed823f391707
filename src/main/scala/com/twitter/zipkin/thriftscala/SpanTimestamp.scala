/*
 * Defines a three-field Thrift struct (a string name and two 64-bit timestamps) and the codec that
 * turns it into and out of Thrift protocol bytes. Decoding picks one of two paths from the input
 * protocol's runtime type: a lazy path that keeps the name as a buffer offset and can later
 * re-emit the original bytes unchanged, or an eager path that reads every value at once. Field ids
 * the struct does not know are kept as raw blobs in a passthrough map, which every copy, set and
 * write carries along. The trait supplies writing, equality and field-level blob access, so that
 * all three implementations (eager, lazy and proxy) serialize the same way.
 */
package com.twitter.zipkin.thriftscala

object SpanTimestamp extends com.twitter.scrooge.ThriftStructCodec3[SpanTimestamp] with scala.Serializable {
  /**
   * Shared empty map used whenever a decode sees no unknown fields, so that no builder is
   * allocated in the common case.
   */
  private val NoPassthroughFields = scala.collection.immutable.Map.empty[Short, com.twitter.scrooge.TFieldBlob]
  /**
   * The name, type and id descriptors below must match the ids in the decode matches and in
   * getFieldBlob, setField and unsetField (1 = name, 2 = start, 3 = end), or fields will land in
   * the passthrough map instead.
   */
  val Struct = new org.apache.thrift.protocol.TStruct("SpanTimestamp")
  val NameField = new org.apache.thrift.protocol.TField("name", org.apache.thrift.protocol.TType.STRING, 1)
  val NameFieldManifest = implicitly[Manifest[String]]
  val StartTimestampField = new org.apache.thrift.protocol.TField("start_timestamp", org.apache.thrift.protocol.TType.I64, 2)
  val StartTimestampFieldManifest = implicitly[Manifest[Long]]
  val EndTimestampField = new org.apache.thrift.protocol.TField("end_timestamp", org.apache.thrift.protocol.TType.I64, 3)
  val EndTimestampFieldManifest = implicitly[Manifest[Long]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[com.twitter.scrooge.ThriftStructFieldInfo] = scala.List[com.twitter.scrooge.ThriftStructFieldInfo](
    new com.twitter.scrooge.ThriftStructFieldInfo(
      NameField,
      false,
      false,
      NameFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      scala.collection.immutable.Map[String, String](),
      scala.collection.immutable.Map[String, String]()
    ),
    new com.twitter.scrooge.ThriftStructFieldInfo(
      StartTimestampField,
      false,
      false,
      StartTimestampFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      scala.collection.immutable.Map[String, String](),
      scala.collection.immutable.Map[String, String]()
    ),
    new com.twitter.scrooge.ThriftStructFieldInfo(
      EndTimestampField,
      false,
      false,
      EndTimestampFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      scala.collection.immutable.Map[String, String](),
      scala.collection.immutable.Map[String, String]()
    )
  )

  lazy val structAnnotations: scala.collection.immutable.Map[String, String] =
    scala.collection.immutable.Map[String, String]()

  /**
   * Called at the start of every trait write before anything is emitted, so any check added here
   * can stop a struct from being serialized.
   */
  def validate(_item: SpanTimestamp): Unit = {
  }

  /**
   * Rebuilds through the three-argument constructor, so the passthrough map comes back empty; on a
   * lazily decoded value, reading original.name here forces its string to be decoded.
   */
  def withoutPassthroughFields(original: SpanTimestamp): SpanTimestamp =
    new Immutable(
      name = original.name,
      startTimestamp = original.startTimestamp,
      endTimestamp = original.endTimestamp
    )

  override def encode(_item: SpanTimestamp, _oproto: org.apache.thrift.protocol.TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * Dispatches on the protocol's runtime class: only a LazyTProtocol has the buffer and offsets
   * that the lazy representation needs.
   */
  override def decode(_iprot: org.apache.thrift.protocol.TProtocol): SpanTimestamp =
    _iprot match {
      case i: com.twitter.scrooge.LazyTProtocol => lazyDecode(i)
      case i => eagerDecode(i)
    }

  private[this] def lazyDecode(_iprot: com.twitter.scrooge.LazyTProtocol): SpanTimestamp = {
        // The offset of the string in the buffer, or -1 when the field was absent. LazyImmutable
        // turns -1 back into a null name.
        var nameOffset: _root_.scala.Int = -1
        // Absent integer fields stay 0, so a missing timestamp cannot be told apart from an
        // explicit zero after decoding.
        var startTimestamp: _root_.scala.Long = 0L
        var endTimestamp: _root_.scala.Long = 0L
        // Left null until the first unknown field turns up, so structs with only known ids never
        // build a map.
        var _passthroughFields: scala.collection.mutable.Builder[(Short, com.twitter.scrooge.TFieldBlob), scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob]] = null
        var _done = false
    // Captured before readStructBegin and paired with the offset after readStructEnd, so the
    // stored span covers the whole encoded struct and can be copied verbatim by
    // LazyImmutable.write.
    val _start_offset = _iprot.offset

        _iprot.readStructBegin()
        // Reads field headers until STOP; if an id repeats, the later value overwrites the earlier
        // one, for known fields and passthrough blobs alike.
        while (!_done) {
          val _field = _iprot.readFieldBegin()
          if (_field.`type` == org.apache.thrift.protocol.TType.STOP) {
            _done = true
          } else {
            _field.id match {
              case 1 => { // name
                _field.`type` match {
                  case org.apache.thrift.protocol.TType.STRING => {
                        // Only skips over the string and records where it starts; no String is
                        // built unless name is read later.
                        nameOffset = _iprot.offsetSkipString
                  }
                  case _actualType =>
                    val _expectedType = org.apache.thrift.protocol.TType.STRING
                    // A known id arriving with the wrong wire type aborts the whole decode rather
                    // than being skipped or kept as a passthrough.
                    throw new org.apache.thrift.protocol.TProtocolException(
                      "Received wrong type for field 'name' (expected=%s, actual=%s).".format(
                        ttypeToString(_expectedType),
                        ttypeToString(_actualType)
                      )
                    )
                }
              }
              case 2 => { // startTimestamp
                _field.`type` match {
                  case org.apache.thrift.protocol.TType.I64 => {
                        startTimestamp = readStartTimestampValue(_iprot)
                  }
                  case _actualType =>
                    val _expectedType = org.apache.thrift.protocol.TType.I64
                    throw new org.apache.thrift.protocol.TProtocolException(
                      "Received wrong type for field 'startTimestamp' (expected=%s, actual=%s).".format(
                        ttypeToString(_expectedType),
                        ttypeToString(_actualType)
                      )
                    )
                }
              }
              case 3 => { // endTimestamp
                _field.`type` match {
                  case org.apache.thrift.protocol.TType.I64 => {
                        endTimestamp = readEndTimestampValue(_iprot)
                  }
                  case _actualType =>
                    val _expectedType = org.apache.thrift.protocol.TType.I64
                    throw new org.apache.thrift.protocol.TProtocolException(
                      "Received wrong type for field 'endTimestamp' (expected=%s, actual=%s).".format(
                        ttypeToString(_expectedType),
                        ttypeToString(_actualType)
                      )
                    )
                }
              }
              case _ =>
                    if (_passthroughFields == null)
                      _passthroughFields = scala.collection.immutable.Map.newBuilder[Short, com.twitter.scrooge.TFieldBlob]
                    // Unknown ids are read whole into a blob keyed by id, which keeps their bytes
                    // for write and getFieldBlob.
                    _passthroughFields += (_field.id -> com.twitter.scrooge.TFieldBlob.read(_field, _iprot))
            }
            _iprot.readFieldEnd()
          }
        }
        _iprot.readStructEnd()    
    // The end offset is read after readStructEnd, so the range from start to end spans exactly the
    // bytes of this struct in the shared buffer.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      nameOffset,
      startTimestamp,
      endTimestamp,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Same loop as lazyDecode, but the name string is read immediately and nothing refers back to
   * the input buffer afterwards.
   */
  private[this] def eagerDecode(_iprot: org.apache.thrift.protocol.TProtocol): SpanTimestamp = {
    // A name field that never appears leaves null, which write later treats as "omit field 1".
    var name: String = null
    var startTimestamp: _root_.scala.Long = 0L
    var endTimestamp: _root_.scala.Long = 0L
    var _passthroughFields: scala.collection.mutable.Builder[(Short, com.twitter.scrooge.TFieldBlob), scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == org.apache.thrift.protocol.TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // name
            _field.`type` match {
              case org.apache.thrift.protocol.TType.STRING => {
                name = readNameValue(_iprot)
              }
              case _actualType =>
                val _expectedType = org.apache.thrift.protocol.TType.STRING
                throw new org.apache.thrift.protocol.TProtocolException(
                  "Received wrong type for field 'name' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          }
          case 2 => { // startTimestamp
            _field.`type` match {
              case org.apache.thrift.protocol.TType.I64 => {
                startTimestamp = readStartTimestampValue(_iprot)
              }
              case _actualType =>
                val _expectedType = org.apache.thrift.protocol.TType.I64
                throw new org.apache.thrift.protocol.TProtocolException(
                  "Received wrong type for field 'startTimestamp' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          }
          case 3 => { // endTimestamp
            _field.`type` match {
              case org.apache.thrift.protocol.TType.I64 => {
                endTimestamp = readEndTimestampValue(_iprot)
              }
              case _actualType =>
                val _expectedType = org.apache.thrift.protocol.TType.I64
                throw new org.apache.thrift.protocol.TProtocolException(
                  "Received wrong type for field 'endTimestamp' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          }
          case _ =>
            if (_passthroughFields == null)
              _passthroughFields = scala.collection.immutable.Map.newBuilder[Short, com.twitter.scrooge.TFieldBlob]
            _passthroughFields += (_field.id -> com.twitter.scrooge.TFieldBlob.read(_field, _iprot))
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    new Immutable(
      name,
      startTimestamp,
      endTimestamp,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Builds an Immutable with an empty passthrough map; the name may be null and the timestamps are
   * stored as given, with nothing checked.
   */
  def apply(
    name: String,
    startTimestamp: Long,
    endTimestamp: Long
  ): SpanTimestamp = {
    new Immutable(
      name,
      startTimestamp,
      endTimestamp
    )
  }

  /**
   * Always succeeds, because every SpanTimestamp is itself a Product3 of (name, startTimestamp,
   * endTimestamp).
   */
  def unapply(_item: SpanTimestamp): _root_.scala.Option[Product3[String, Long, Long]] = _root_.scala.Some(_item)

  /**
   * A codec equal in behaviour to the companion: encode calls the item's own write, and decode and
   * metaData forward to SpanTimestamp.
   */
  object Immutable extends com.twitter.scrooge.ThriftStructCodec3[SpanTimestamp] with scala.Serializable {
    override def encode(_item: SpanTimestamp, _oproto: org.apache.thrift.protocol.TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: org.apache.thrift.protocol.TProtocol): SpanTimestamp = SpanTimestamp.decode(_iprot)
    override lazy val metaData: com.twitter.scrooge.ThriftStructMetaData[SpanTimestamp] = SpanTimestamp.metaData
  }

  /**
   * The default read-only implementation of SpanTimestamp.  You typically should not need to
   * directly reference this class; consider using SpanTimestamp.apply instead.
   */
  class Immutable(
      val name: String,
      val startTimestamp: Long,
      val endTimestamp: Long,
      override val _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob])
    extends SpanTimestamp {
    /**
     * Shortcut constructor for values with no unknown fields, used by apply,
     * withoutPassthroughFields and the eager decode's field-only paths.
     */
    def this(
      name: String,
      startTimestamp: Long,
      endTimestamp: Long
    ) = this(
      name,
      startTimestamp,
      endTimestamp,
      Map.empty
    )
  }

  /**
   * This is another Immutable, this however keeps strings as lazy values that are lazily decoded from the backing
   * array byte on read.
   */
  private[this] class LazyImmutable(
      _proto: com.twitter.scrooge.LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      nameOffset: Int,
      val startTimestamp: Long,
      val endTimestamp: Long,
      override val _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob])
    extends SpanTimestamp {

    /**
     * When the target is also a LazyTProtocol, the original bytes are copied straight out of the
     * backing buffer: for a struct that started at offset 10 and ended at 42, writeRaw emits 32
     * bytes; any other protocol goes through the trait's field-by-field write.
     */
    override def write(_oprot: org.apache.thrift.protocol.TProtocol): Unit = {
      _oprot match {
        case i: com.twitter.scrooge.LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }
    /**
     * Decoded from the buffer on first access and cached; an offset of -1 gives null, matching an
     * absent field in eagerDecode.
     */
    lazy val name: String = if (nameOffset == -1) null else {
      _proto.decodeString(_buf, nameOffset)
    }

    /**
     * Cached after first use, which is consistent because every field here is fixed; computing it
     * reads name and so forces the string to be decoded.
     */
    override lazy val hashCode: Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)
  }

  /**
   * This is a Proxy trait which overrides the implementation of the SpanTimestamp trait
   * to defer to an underlying implementation.
   */
  trait Proxy extends SpanTimestamp {
    /**
     * Every accessor below forwards to this value, so the trait's write, copy, equals and
     * set/unset methods all work on the underlying struct's data.
     */
    protected def _underlying_SpanTimestamp: SpanTimestamp
    override def name: String = _underlying_SpanTimestamp.name
    override def startTimestamp: Long = _underlying_SpanTimestamp.startTimestamp
    override def endTimestamp: Long = _underlying_SpanTimestamp.endTimestamp
    override def _passthroughFields = _underlying_SpanTimestamp._passthroughFields
  }

  /**
   * The read and write helpers below handle only the bare value; the Field variants wrap it in a
   * field header and footer, while getFieldBlob uses the value helpers alone.
   */
  @inline private def readNameValue(_iprot: org.apache.thrift.protocol.TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeNameField(name_item: String, _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    _oprot.writeFieldBegin(NameField)
    writeNameValue(name_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeNameValue(name_item: String, _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    _oprot.writeString(name_item)
  }

  @inline private def readStartTimestampValue(_iprot: org.apache.thrift.protocol.TProtocol): Long = {
    _iprot.readI64()
  }

  @inline private def writeStartTimestampField(startTimestamp_item: Long, _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    _oprot.writeFieldBegin(StartTimestampField)
    writeStartTimestampValue(startTimestamp_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeStartTimestampValue(startTimestamp_item: Long, _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    _oprot.writeI64(startTimestamp_item)
  }

  @inline private def readEndTimestampValue(_iprot: org.apache.thrift.protocol.TProtocol): Long = {
    _iprot.readI64()
  }

  @inline private def writeEndTimestampField(endTimestamp_item: Long, _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    _oprot.writeFieldBegin(EndTimestampField)
    writeEndTimestampValue(endTimestamp_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeEndTimestampValue(endTimestamp_item: Long, _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    _oprot.writeI64(endTimestamp_item)
  }


}

/**
 * The struct type itself: three abstract accessors plus an unknown-field map, with serialization,
 * copying and equality built on them so that any implementation gets the same behaviour.
 */
trait SpanTimestamp
  extends com.twitter.scrooge.ThriftStruct
  with Product3[String, Long, Long]
  with java.io.Serializable
{
  import SpanTimestamp._

  def name: String
  def startTimestamp: Long
  def endTimestamp: Long

  /**
   * Defaults to empty; implementations that were decoded or had unknown fields set override it
   * with the fields to carry through.
   */
  def _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob] = scala.collection.immutable.Map.empty[Short, com.twitter.scrooge.TFieldBlob]
  def _1 = name
  def _2 = startTimestamp
  def _3 = endTimestamp

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and not optional and set to None, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[com.twitter.scrooge.TFieldBlob] = {
    // Declared lazy so that a passthrough hit, or an id the struct does not know, allocates no
    // buffer or protocol.
    lazy val _buff = new org.apache.thrift.transport.TMemoryBuffer(32)
    lazy val _oprot = new org.apache.thrift.protocol.TCompactProtocol(_buff)
    // Passthrough entries take precedence: a blob stored under ids 1 to 3 would be returned in
    // place of the typed value.
    _passthroughFields.get(_fieldId) match {
      case blob: _root_.scala.Some[com.twitter.scrooge.TFieldBlob] => blob
      case _root_.scala.None => {
        val _fieldOpt: _root_.scala.Option[org.apache.thrift.protocol.TField] =
          _fieldId match {
            case 1 =>
              // A null name gives None, the same way write omits field 1 when name is null.
              if (name ne null) {
                writeNameValue(name, _oprot)
                _root_.scala.Some(SpanTimestamp.NameField)
              } else {
                _root_.scala.None
              }
            case 2 =>
              writeStartTimestampValue(startTimestamp, _oprot)
              _root_.scala.Some(SpanTimestamp.StartTimestampField)
            case 3 =>
              writeEndTimestampValue(endTimestamp, _oprot)
              _root_.scala.Some(SpanTimestamp.EndTimestampField)
            case _ => _root_.scala.None
          }
        _fieldOpt match {
          case _root_.scala.Some(_field) =>
            // Copies only the bytes written so far, since the buffer's backing array can be longer
            // than its content; the blob holds the bare compact-encoded value, with no field
            // header.
            val _data = java.util.Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
            _root_.scala.Some(com.twitter.scrooge.TFieldBlob(_field, _data))
          case _root_.scala.None =>
            _root_.scala.None
        }
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): Map[Short, com.twitter.scrooge.TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field
   * is a known field, the blob is decoded and the resulting typed value is set.
   * If the field is unknown, the blob is recorded in the passthrough map, which
   * is exposed by getFieldBlob.
   */
  def setField(_blob: com.twitter.scrooge.TFieldBlob): SpanTimestamp = {
    // Starts from the current values, so whatever the blob does not touch is carried over into the
    // new Immutable; this value itself is never changed.
    var name: String = this.name
    var startTimestamp: Long = this.startTimestamp
    var endTimestamp: Long = this.endTimestamp
    var _passthroughFields = this._passthroughFields
    _blob.id match {
      case 1 =>
        // The blob's data is read as a value of the field's expected type; the wire type recorded
        // in the blob is not checked first.
        name = readNameValue(_blob.read)
      case 2 =>
        startTimestamp = readStartTimestampValue(_blob.read)
      case 3 =>
        endTimestamp = readEndTimestampValue(_blob.read)
      // Adds to a local copy of the immutable map; an existing blob under the same id is replaced.
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      name,
      startTimestamp,
      endTimestamp,
      _passthroughFields
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value; if the field is unknown, it is removed
   * from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): SpanTimestamp = {
    // Known ids go back to null or 0L, the same defaults as a decode in which the field is absent.
    var name: String = this.name
    var startTimestamp: Long = this.startTimestamp
    var endTimestamp: Long = this.endTimestamp

    _fieldId match {
      case 1 =>
        name = null
      case 2 =>
        startTimestamp = 0L
      case 3 =>
        endTimestamp = 0L
      case _ =>
    }
    // The id is removed from the passthrough map for every input, known ids included, and an id
    // that is absent leaves the map unchanged.
    new Immutable(
      name,
      startTimestamp,
      endTimestamp,
      _passthroughFields - _fieldId
    )
  }

  def unsetName: SpanTimestamp = unsetField(1)

  def unsetStartTimestamp: SpanTimestamp = unsetField(2)

  def unsetEndTimestamp: SpanTimestamp = unsetField(3)


  /**
   * Wire order is name, start, end, then passthrough blobs, then STOP; decoders match on ids, so
   * this order is not relied on when reading back.
   */
  override def write(_oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    SpanTimestamp.validate(this)
    _oprot.writeStructBegin(Struct)
    // A null name is left out entirely, while both timestamps are always written, so a zero
    // timestamp is sent explicitly.
    if (name ne null) writeNameField(name, _oprot)
    writeStartTimestampField(startTimestamp, _oprot)
    writeEndTimestampField(endTimestamp, _oprot)
    if (_passthroughFields.nonEmpty) {
      // Each stored blob writes itself to the output, so unknown fields from an earlier decode are
      // sent on again.
      _passthroughFields.values.foreach(_.write(_oprot))
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * Always yields the eager Immutable, so a copy of a lazily decoded value decodes its name and no
   * longer refers to the original buffer.
   */
  def copy(
    name: String = this.name,
    startTimestamp: Long = this.startTimestamp,
    endTimestamp: Long = this.endTimestamp,
    _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob] = this._passthroughFields
  ): SpanTimestamp =
    new Immutable(
      name,
      startTimestamp,
      endTimestamp,
      _passthroughFields
    )

  override def canEqual(other : Any): Boolean = other.isInstanceOf[SpanTimestamp]

  /**
   * Compares the three product elements and then the passthrough maps, so two values with the same
   * fields but different unknown blobs are unequal.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _root_.scala.runtime.ScalaRunTime._equals(this, other) &&
      _passthroughFields == other.asInstanceOf[SpanTimestamp]._passthroughFields

  /**
   * Hashes only the product elements and skips the passthrough map, which still agrees with equals
   * because equal values always share those elements.
   */
  override def hashCode(): Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = _root_.scala.runtime.ScalaRunTime._toString(this)


  override def productArity: Int = 3

  /**
   * Zero-based, unlike the one-based _1 to _3 accessors: index 0 is name, and index 3 or above, or
   * any negative index, throws.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.name
    case 1 => this.startTimestamp
    case 2 => this.endTimestamp
    case _ => throw new IndexOutOfBoundsException(n.toString)
  }

  override def productPrefix: String = "SpanTimestamp"
}
