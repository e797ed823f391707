/*
 * Defines the Thrift struct Span together with its companion codec, which turns protocol input
 * into Span values and writes them back out. Decoding reads fields by numeric id until STOP and
 * rejects a known id that arrives with the wrong wire type. Any unknown id is kept as a raw
 * TFieldBlob in _passthroughFields and emitted again by write. On a LazyTProtocol, decode keeps
 * only offsets for the name and the optional longs and decodes them on first access. A lazily
 * decoded span written back to a LazyTProtocol copies its original bytes unchanged. Every other
 * implementation shares the trait's write, field-blob, setField/unsetField, copy and equality
 * logic.
 */
package com.twitter.zipkin.thriftscala

import com.twitter.scrooge.{
  LazyTProtocol, TFieldBlob, ThriftStruct, ThriftStructCodec3, ThriftStructFieldInfo, ThriftStructMetaData}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import java.util.Arrays
import scala.collection.immutable
import scala.collection.mutable.{ArrayBuffer, Builder}


/**
 * Companion codec holding one TField descriptor per known field, with ids 1, 3, 4, 5, 6, 8, 9, 10
 * and 11. Ids 2 and 7 are not declared, so on input they fall into the passthrough branch. Each id
 * here must match the cases in both decoders and in getFieldBlob, setField and unsetField, or a
 * field would be read into the wrong slot or kept as an unknown blob.
 */
object Span extends ThriftStructCodec3[Span] {
  /**
   * Shared empty map returned by both decoders when no unknown field was seen, so a decode that
   * meets no unknown field never builds a map.
   */
  private val NoPassthroughFields = immutable.Map.empty[Short, TFieldBlob]
  val Struct = new TStruct("Span")
  val TraceIdField = new TField("trace_id", TType.I64, 1)
  val TraceIdFieldManifest = implicitly[Manifest[Long]]
  val NameField = new TField("name", TType.STRING, 3)
  val NameFieldManifest = implicitly[Manifest[String]]
  val IdField = new TField("id", TType.I64, 4)
  val IdFieldManifest = implicitly[Manifest[Long]]
  val ParentIdField = new TField("parent_id", TType.I64, 5)
  val ParentIdFieldManifest = implicitly[Manifest[Long]]
  val AnnotationsField = new TField("annotations", TType.LIST, 6)
  val AnnotationsFieldManifest = implicitly[Manifest[Seq[Annotation]]]
  val BinaryAnnotationsField = new TField("binary_annotations", TType.LIST, 8)
  val BinaryAnnotationsFieldManifest = implicitly[Manifest[Seq[BinaryAnnotation]]]
  val DebugField = new TField("debug", TType.BOOL, 9)
  val DebugFieldManifest = implicitly[Manifest[Boolean]]
  val TimestampField = new TField("timestamp", TType.I64, 10)
  val TimestampFieldManifest = implicitly[Manifest[Long]]
  val DurationField = new TField("duration", TType.I64, 11)
  val DurationFieldManifest = implicitly[Manifest[Long]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      TraceIdField,
      false,
      false,
      TraceIdFieldManifest,
      None,
      None,
      immutable.Map.empty,
      immutable.Map.empty
    ),
    new ThriftStructFieldInfo(
      NameField,
      false,
      false,
      NameFieldManifest,
      None,
      None,
      immutable.Map.empty,
      immutable.Map.empty
    ),
    new ThriftStructFieldInfo(
      IdField,
      false,
      false,
      IdFieldManifest,
      None,
      None,
      immutable.Map.empty,
      immutable.Map.empty
    ),
    new ThriftStructFieldInfo(
      ParentIdField,
      true,
      false,
      ParentIdFieldManifest,
      None,
      None,
      immutable.Map.empty,
      immutable.Map.empty
    ),
    new ThriftStructFieldInfo(
      AnnotationsField,
      false,
      false,
      AnnotationsFieldManifest,
      None,
      Some(implicitly[Manifest[Annotation]]),
      immutable.Map.empty,
      immutable.Map.empty
    ),
    new ThriftStructFieldInfo(
      BinaryAnnotationsField,
      false,
      false,
      BinaryAnnotationsFieldManifest,
      None,
      Some(implicitly[Manifest[BinaryAnnotation]]),
      immutable.Map.empty,
      immutable.Map.empty
    ),
    new ThriftStructFieldInfo(
      DebugField,
      false,
      false,
      DebugFieldManifest,
      None,
      None,
      immutable.Map.empty,
      immutable.Map.empty
    ),
    new ThriftStructFieldInfo(
      TimestampField,
      true,
      false,
      TimestampFieldManifest,
      None,
      None,
      immutable.Map.empty,
      immutable.Map.empty
    ),
    new ThriftStructFieldInfo(
      DurationField,
      true,
      false,
      DurationFieldManifest,
      None,
      None,
      immutable.Map.empty,
      immutable.Map.empty
    )
  )

  /**
   * Struct annotations.
   */
  lazy val structAnnotations: scala.collection.immutable.Map[String, String] =
    immutable.Map.empty[String, String]

  /**
   * The body is empty, so the call to it at the start of write never throws, whatever the field
   * values are.
   */
  def validate(_item: Span): Unit = {
  }

  /**
   * Rebuilds the span through the nine-argument constructor, which supplies an empty passthrough
   * map. It also recurses into every Annotation and BinaryAnnotation, so unknown fields are
   * dropped at every nesting level. On a lazily decoded span, reading name and the optional fields
   * here forces their decoding.
   */
  def withoutPassthroughFields(original: Span): Span =
    new Immutable(
      traceId =
        original.traceId,
      name =
        original.name,
      id =
        original.id,
      parentId =
        original.parentId,
      annotations =
        original.annotations.map { field =>
          Annotation.withoutPassthroughFields(field)
        },
      binaryAnnotations =
        original.binaryAnnotations.map { field =>
          BinaryAnnotation.withoutPassthroughFields(field)
        },
      debug =
        original.debug,
      timestamp =
        original.timestamp,
      duration =
        original.duration
    )

  /**
   * Delegates to the item's own write, so a LazyImmutable can still take its raw-copy path when
   * the protocol is lazy.
   */
  override def encode(_item: Span, _oproto: TProtocol) {
    _item.write(_oproto)
  }

  /**
   * Decodes in one pass, but only traceId, id, debug and the two lists are decoded at once. For
   * name, parentId, timestamp and duration, only the buffer offset of the value is recorded, and
   * the value is skipped. An offset of -1 means the field never appeared, which LazyImmutable
   * turns into null or None. The returned object keeps the protocol and its buffer for the
   * decoding it does later.
   */
  private[this] def lazyDecode(_iprot: LazyTProtocol): Span = {

    var traceId: Long = 0L
    var nameOffset: Int = -1
    var id: Long = 0L
    var parent_idOffset: Int = -1
    var annotations: Seq[Annotation] = Seq[Annotation]()
    var binaryAnnotations: Seq[BinaryAnnotation] = Seq[BinaryAnnotation]()
    var debug: Boolean = false
    var timestampOffset: Int = -1
    var durationOffset: Int = -1
    // The builder stays null until the first unknown field, so the common case allocates no
    // builder at all.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable.Map[Short, TFieldBlob]] = null
    var _done = false
    // Captured before readStructBegin, so that together with the final offset it brackets the
    // whole encoded struct, STOP included. LazyImmutable.write copies exactly this range.
    val _start_offset = _iprot.offset

    _iprot.readStructBegin()
    // Fields may arrive in any order. If an id repeats, the later value overwrites the earlier
    // one, and a repeated unknown id replaces its earlier blob in the map.
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // TraceIdField
            _field.`type` match {
              case TType.I64 => {
                traceId = readTraceIdValue(_iprot)
              }
              // A known id carrying any other wire type is not skipped: decoding stops with a
              // TProtocolException that names both the expected and the actual type.
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'traceId' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 3 => { // NameField
            _field.`type` match {
              case TType.STRING => {
                // Records where the string sits in the buffer and moves the protocol past it
                // without building a String. LazyImmutable.name later decodes from this offset.
                nameOffset = {
                  _iprot.offsetSkipString
                }
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'name' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { // IdField
            _field.`type` match {
              case TType.I64 => {
                id = readIdValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'id' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 5 => { // ParentIdField
            _field.`type` match {
              case TType.I64 => {
                // parentId is optional, so only its position is stored here. A later read of
                // parentId on the result decodes the eight-byte value from that position.
                parent_idOffset = {
                  _iprot.offsetSkipI64
                }
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'parentId' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 6 => { // AnnotationsField
            _field.`type` match {
              case TType.LIST => {
                annotations = readAnnotationsValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'annotations' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 8 => { // BinaryAnnotationsField
            _field.`type` match {
              case TType.LIST => {
                binaryAnnotations = readBinaryAnnotationsValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'binaryAnnotations' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 9 => { // DebugField
            _field.`type` match {
              case TType.BOOL => {
                debug = readDebugValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.BOOL
                throw new TProtocolException(
                  "Received wrong type for field 'debug' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 10 => { // TimestampField
            _field.`type` match {
              case TType.I64 => {
                timestampOffset = {
                  _iprot.offsetSkipI64
                }
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'timestamp' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 11 => { // DurationField
            _field.`type` match {
              case TType.I64 => {
                durationOffset = {
                  _iprot.offsetSkipI64
                }
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'duration' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          // Any id without a case, including the undeclared 2 and 7, is captured whole as a
          // TFieldBlob. Trait write appends these blobs after the known fields, so unknown data
          // survives a round trip.
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = immutable.Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        // Runs after every non-STOP field, whether it was decoded, skipped by offset or captured
        // as a blob.
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // The offsets refer to _iprot.buffer, and the lazy fields decode from that array on first
    // access. Its bytes between the start and end offsets must therefore stay as they were for as
    // long as the result is in use.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      traceId,
      nameOffset,
      id,
      parent_idOffset,
      annotations,
      binaryAnnotations,
      debug,
      timestampOffset,
      durationOffset,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Chooses the lazy decoder only when the protocol is a LazyTProtocol; any other TProtocol gets
   * fully decoded values.
   */
  override def decode(_iprot: TProtocol): Span =
    _iprot match {
      case i: LazyTProtocol => lazyDecode(i)
      case _ => eagerDecode(_iprot)
    }

  /**
   * Decodes every field at once into an Immutable. A field that never appears keeps its initial
   * value here: 0 for traceId and id, null for name, None for the three options, empty lists and
   * false for debug. For example, input holding only field 4 = 7 yields traceId 0, name null, id 7
   * and all else at default.
   */
  private[this] def eagerDecode(_iprot: TProtocol): Span = {
    var traceId: Long = 0L
    var name: String = null
    var id: Long = 0L
    var parentId: Option[Long] = None
    var annotations: Seq[Annotation] = Seq[Annotation]()
    var binaryAnnotations: Seq[BinaryAnnotation] = Seq[BinaryAnnotation]()
    var debug: Boolean = false
    var timestamp: Option[Long] = None
    var duration: Option[Long] = None
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable.Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // TraceIdField
            _field.`type` match {
              case TType.I64 => {
                traceId = readTraceIdValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'traceId' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 3 => { // NameField
            _field.`type` match {
              case TType.STRING => {
                name = readNameValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'name' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 4 => { // IdField
            _field.`type` match {
              case TType.I64 => {
                id = readIdValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'id' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 5 => { // ParentIdField
            _field.`type` match {
              case TType.I64 => {
                // Presence on the wire alone makes this Some, even when the encoded value is 0.
                // Only a missing field gives None.
                parentId = Some(readParentIdValue(_iprot))
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'parentId' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 6 => { // AnnotationsField
            _field.`type` match {
              case TType.LIST => {
                annotations = readAnnotationsValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'annotations' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 8 => { // BinaryAnnotationsField
            _field.`type` match {
              case TType.LIST => {
                binaryAnnotations = readBinaryAnnotationsValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'binaryAnnotations' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 9 => { // DebugField
            _field.`type` match {
              case TType.BOOL => {
                debug = readDebugValue(_iprot)
              }
              case _actualType => {
                val _expectedType = TType.BOOL
                throw new TProtocolException(
                  "Received wrong type for field 'debug' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 10 => { // TimestampField
            _field.`type` match {
              case TType.I64 => {
                timestamp = Some(readTimestampValue(_iprot))
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'timestamp' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case 11 => { // DurationField
            _field.`type` match {
              case TType.I64 => {
                duration = Some(readDurationValue(_iprot))
              }
              case _actualType => {
                val _expectedType = TType.I64
                throw new TProtocolException(
                  "Received wrong type for field 'duration' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
              }
            }
          }
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = immutable.Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Uses the ten-argument constructor, so captured unknown fields ride along in the result.
    new Immutable(
      traceId,
      name,
      id,
      parentId,
      annotations,
      binaryAnnotations,
      debug,
      timestamp,
      duration,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Builds an Immutable with an empty passthrough map. Only traceId, name and id have no default.
   */
  def apply(
    traceId: Long,
    name: String,
    id: Long,
    parentId: Option[Long] = None,
    annotations: Seq[Annotation] = Seq[Annotation](),
    binaryAnnotations: Seq[BinaryAnnotation] = Seq[BinaryAnnotation](),
    debug: Boolean = false,
    timestamp: Option[Long] = None,
    duration: Option[Long] = None
  ): Span =
    new Immutable(
      traceId,
      name,
      id,
      parentId,
      annotations,
      binaryAnnotations,
      debug,
      timestamp,
      duration
    )

  /**
   * Span itself extends Product9, so the instance is returned as its own tuple view and the result
   * is always Some.
   */
  def unapply(_item: Span): Option[scala.Product9[Long, String, Long, Option[Long], Seq[Annotation], Seq[BinaryAnnotation], Boolean, Option[Long], Option[Long]]] = Some(_item)


  /**
   * Each field has three helpers. The value helper reads or writes only the bare value, while the
   * field helper wraps it in a field header and end. getFieldBlob uses the value-only writers, so
   * its blobs hold no field header.
   */
  @inline private def readTraceIdValue(_iprot: TProtocol): Long = {
    _iprot.readI64()
  }

  @inline private def writeTraceIdField(traceId_item: Long, _oprot: TProtocol) {
    _oprot.writeFieldBegin(TraceIdField)
    writeTraceIdValue(traceId_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeTraceIdValue(traceId_item: Long, _oprot: TProtocol) {
    _oprot.writeI64(traceId_item)
  }

  @inline private def readNameValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeNameField(name_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(NameField)
    writeNameValue(name_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeNameValue(name_item: String, _oprot: TProtocol) {
    _oprot.writeString(name_item)
  }

  @inline private def readIdValue(_iprot: TProtocol): Long = {
    _iprot.readI64()
  }

  @inline private def writeIdField(id_item: Long, _oprot: TProtocol) {
    _oprot.writeFieldBegin(IdField)
    writeIdValue(id_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeIdValue(id_item: Long, _oprot: TProtocol) {
    _oprot.writeI64(id_item)
  }

  @inline private def readParentIdValue(_iprot: TProtocol): Long = {
    _iprot.readI64()
  }

  @inline private def writeParentIdField(parentId_item: Long, _oprot: TProtocol) {
    _oprot.writeFieldBegin(ParentIdField)
    writeParentIdValue(parentId_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeParentIdValue(parentId_item: Long, _oprot: TProtocol) {
    _oprot.writeI64(parentId_item)
  }

  /**
   * An empty list is closed and returned as Nil without allocating a buffer. Otherwise an
   * ArrayBuffer is sized from the count on the wire and filled with exactly that many
   * Annotation.decode calls; for example, a count of 3 gives three calls, then readListEnd.
   * Annotation.decode receives the same protocol, so it may itself decode lazily.
   */
  @inline private def readAnnotationsValue(_iprot: TProtocol): Seq[Annotation] = {
        val _list = _iprot.readListBegin()
        if (_list.size == 0) {
          _iprot.readListEnd()
          Nil
        } else {
          val _rv = new ArrayBuffer[Annotation](_list.size)
          var _i = 0
          while (_i < _list.size) {
            _rv += {
              Annotation.decode(_iprot)
            }
            _i += 1
          }
          _iprot.readListEnd()
          _rv
        }
      }

  @inline private def writeAnnotationsField(annotations_item: Seq[Annotation], _oprot: TProtocol) {
    _oprot.writeFieldBegin(AnnotationsField)
    writeAnnotationsValue(annotations_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeAnnotationsValue(annotations_item: Seq[Annotation], _oprot: TProtocol) {
        // The list header declares STRUCT elements and the element count before any element is
        // written, so the loop below must write exactly size elements.
        _oprot.writeListBegin(new TList(TType.STRUCT, annotations_item.size))
        annotations_item match {
          case _: IndexedSeq[_] =>
            // index directly into indexed sequences instead of iterating
            val _size = annotations_item.size
            var _i = 0
            while (_i < _size) {
              val annotations_item_element = annotations_item(_i)
              annotations_item_element.write(_oprot)
              _i += 1
            }
          // The fallback uses foreach because apply(i) on a linked Seq costs O(i), and an index
          // loop over it would be quadratic.
          case _ =>
            annotations_item.foreach { annotations_item_element =>
              annotations_item_element.write(_oprot)
            }
        }
        _oprot.writeListEnd()
      }

  /**
   * Mirrors readAnnotationsValue for BinaryAnnotation: Nil for a zero count, otherwise a presized
   * buffer filled by one decode per counted element.
   */
  @inline private def readBinaryAnnotationsValue(_iprot: TProtocol): Seq[BinaryAnnotation] = {
        val _list = _iprot.readListBegin()
        if (_list.size == 0) {
          _iprot.readListEnd()
          Nil
        } else {
          val _rv = new ArrayBuffer[BinaryAnnotation](_list.size)
          var _i = 0
          while (_i < _list.size) {
            _rv += {
              BinaryAnnotation.decode(_iprot)
            }
            _i += 1
          }
          _iprot.readListEnd()
          _rv
        }
      }

  @inline private def writeBinaryAnnotationsField(binaryAnnotations_item: Seq[BinaryAnnotation], _oprot: TProtocol) {
    _oprot.writeFieldBegin(BinaryAnnotationsField)
    writeBinaryAnnotationsValue(binaryAnnotations_item, _oprot)
    _oprot.writeFieldEnd()
  }

  /**
   * Mirrors writeAnnotationsValue: a STRUCT list header with the count, an index loop for
   * IndexedSeq, and foreach for any other Seq.
   */
  @inline private def writeBinaryAnnotationsValue(binaryAnnotations_item: Seq[BinaryAnnotation], _oprot: TProtocol) {
        _oprot.writeListBegin(new TList(TType.STRUCT, binaryAnnotations_item.size))
        binaryAnnotations_item match {
          case _: IndexedSeq[_] =>
            // index directly into indexed sequences instead of iterating
            val _size = binaryAnnotations_item.size
            var _i = 0
            while (_i < _size) {
              val binaryAnnotations_item_element = binaryAnnotations_item(_i)
              binaryAnnotations_item_element.write(_oprot)
              _i += 1
            }
          case _ =>
            binaryAnnotations_item.foreach { binaryAnnotations_item_element =>
              binaryAnnotations_item_element.write(_oprot)
            }
        }
        _oprot.writeListEnd()
      }

  @inline private def readDebugValue(_iprot: TProtocol): Boolean = {
    _iprot.readBool()
  }

  @inline private def writeDebugField(debug_item: Boolean, _oprot: TProtocol) {
    _oprot.writeFieldBegin(DebugField)
    writeDebugValue(debug_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeDebugValue(debug_item: Boolean, _oprot: TProtocol) {
    _oprot.writeBool(debug_item)
  }

  @inline private def readTimestampValue(_iprot: TProtocol): Long = {
    _iprot.readI64()
  }

  @inline private def writeTimestampField(timestamp_item: Long, _oprot: TProtocol) {
    _oprot.writeFieldBegin(TimestampField)
    writeTimestampValue(timestamp_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeTimestampValue(timestamp_item: Long, _oprot: TProtocol) {
    _oprot.writeI64(timestamp_item)
  }

  @inline private def readDurationValue(_iprot: TProtocol): Long = {
    _iprot.readI64()
  }

  @inline private def writeDurationField(duration_item: Long, _oprot: TProtocol) {
    _oprot.writeFieldBegin(DurationField)
    writeDurationValue(duration_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeDurationValue(duration_item: Long, _oprot: TProtocol) {
    _oprot.writeI64(duration_item)
  }


  /**
   * Codec that always decodes into the default implementation and encodes by
   * delegating to the struct itself.
   */
  object Immutable extends ThriftStructCodec3[Span] {
    override def encode(_item: Span, _oproto: TProtocol) { _item.write(_oproto) }
    /**
     * Decoding goes through Span.decode, so given a LazyTProtocol this codec still returns a
     * LazyImmutable rather than an Immutable.
     */
    override def decode(_iprot: TProtocol): Span = Span.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Span] = Span.metaData
  }

  /**
   * The default read-only implementation of Span.  You typically should not need to
   * directly reference this class; instead, use the Span.apply method to construct
   * new instances.
   */
  class Immutable(
    val traceId: Long,
    val name: String,
    val id: Long,
    val parentId: Option[Long],
    val annotations: Seq[Annotation],
    val binaryAnnotations: Seq[BinaryAnnotation],
    val debug: Boolean,
    val timestamp: Option[Long],
    val duration: Option[Long],
    override val _passthroughFields: immutable.Map[Short, TFieldBlob])
  extends Span {
    /**
     * Convenience constructor for callers that have no unknown fields. It passes an empty
     * passthrough map.
     */
    def this(
      traceId: Long,
      name: String,
      id: Long,
      parentId: Option[Long] = None,
      annotations: Seq[Annotation] = Seq[Annotation](),
      binaryAnnotations: Seq[BinaryAnnotation] = Seq[BinaryAnnotation](),
      debug: Boolean = false,
      timestamp: Option[Long] = None,
      duration: Option[Long] = None
    ) = this(
      traceId,
      name,
      id,
      parentId,
      annotations,
      binaryAnnotations,
      debug,
      timestamp,
      duration,
      scala.collection.Map.empty
    )
  }

  /**
   * This is another Immutable, this however keeps the name and the optional fields as
   * offsets into the backing byte array and decodes them lazily on read.
   */
  private[this] class LazyImmutable(
    _proto: LazyTProtocol,
    _buf: Array[Byte],
    _start_offset: Int,
    _end_offset: Int,
    val traceId: Long,
    nameOffset: Int,
    val id: Long,
    parent_idOffset: Int,
    val annotations: Seq[Annotation],
    val binaryAnnotations: Seq[BinaryAnnotation],
    val debug: Boolean,
    timestampOffset: Int,
    durationOffset: Int,
    override val _passthroughFields: immutable.Map[Short, TFieldBlob])
  extends Span {

    /**
     * Encode the Thrift serializable to the specified output protocol.
     */
    override def write(_oprot: TProtocol) {
      // a lazy output protocol takes the raw bytes without re-encoding
      _oprot match {
        // Copies the bytes from the start offset to the end offset, exactly as they were decoded,
        // so field order and unknown fields come out unchanged and no lazy field is forced. For
        // example, a struct decoded from offset 10 to offset 52 writes 42 raw bytes.
        case i: LazyTProtocol =>
          i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        // Any other protocol re-encodes through the trait's write, which reads name and the
        // optional fields and so decodes any that are still pending.
        case _ =>
          super.write(_oprot)
      }
    }

    /**
     * Decoded from the buffer on first access and then cached by the lazy val. The -1 sentinel
     * from lazyDecode means the field was absent, which gives null here, the same value
     * eagerDecode leaves for a missing name.
     */
    lazy val name: String = if (nameOffset == -1) null else {
      _proto.decodeString(_buf, nameOffset)
    }
    
    /**
     * -1 means field 5 was absent, giving None. Otherwise the eight-byte value is decoded at the
     * recorded offset on first access.
     */
    lazy val parentId: Option[Long] = if (parent_idOffset == -1) None else {
      Some(_proto.decodeI64(_buf, parent_idOffset))
    }
    
    lazy val timestamp: Option[Long] = if (timestampOffset == -1) None else {
      Some(_proto.decodeI64(_buf, timestampOffset))
    }
    
    lazy val duration: Option[Long] = if (durationOffset == -1) None else {
      Some(_proto.decodeI64(_buf, durationOffset))
    }
    

    /**
     * Override the super hash code to make it a lazy val rather than def,
     * so it is computed only once.
     */
    override lazy val hashCode: Int = super.hashCode
  }

  /**
   * This Proxy trait allows you to extend the Span trait with additional state or
   * behavior and implement the read-only methods from Span using an underlying
   * instance.
   */
  trait Proxy extends Span {
    /**
     * The implementer supplies the wrapped span. Every field getter and the passthrough map
     * forward to it, while write, copy, setField and equality come from the trait and work on
     * these forwarded values.
     */
    protected def _underlying_Span: Span
    override def traceId: Long = _underlying_Span.traceId
    override def name: String = _underlying_Span.name
    override def id: Long = _underlying_Span.id
    override def parentId: Option[Long] = _underlying_Span.parentId
    override def annotations: Seq[Annotation] = _underlying_Span.annotations
    override def binaryAnnotations: Seq[BinaryAnnotation] = _underlying_Span.binaryAnnotations
    override def debug: Boolean = _underlying_Span.debug
    override def timestamp: Option[Long] = _underlying_Span.timestamp
    override def duration: Option[Long] = _underlying_Span.duration
    /**
     * Forwarding the passthrough map as well means write and getFieldBlob on a proxy still emit
     * the wrapped span's unknown fields.
     */
    override def _passthroughFields = _underlying_Span._passthroughFields
  }
}

/**
 * Declares the nine field getters and builds all shared behaviour on them. Implementations only
 * provide values: Immutable stores them, LazyImmutable decodes some on demand, and Proxy forwards
 * them.
 */
trait Span
  extends ThriftStruct
  with scala.Product9[Long, String, Long, Option[Long], Seq[Annotation], Seq[BinaryAnnotation], Boolean, Option[Long], Option[Long]]
  with java.io.Serializable
{
  import Span._

  def traceId: Long
  def name: String
  def id: Long
  def parentId: Option[Long]
  def annotations: Seq[Annotation]
  def binaryAnnotations: Seq[BinaryAnnotation]
  def debug: Boolean
  def timestamp: Option[Long]
  def duration: Option[Long]

  /**
   * Defaults to empty. Immutable and LazyImmutable override it with the unknown fields captured
   * during decoding or passed to copy or setField.
   */
  def _passthroughFields: immutable.Map[Short, TFieldBlob] = immutable.Map.empty

  /**
   * The Product9 slots follow field-id order. ScalaRunTime's equals, hashCode and toString read
   * the fields through this product view.
   */
  def _1 = traceId
  def _2 = name
  def _3 = id
  def _4 = parentId
  def _5 = annotations
  def _6 = binaryAnnotations
  def _7 = debug
  def _8 = timestamp
  def _9 = duration

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): Option[TFieldBlob] = {
    // Both are lazy, so a passthrough hit or an absent field allocates no buffer or protocol. 32
    // is only a starting capacity; the buffer grows as the value is written.
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    // The passthrough map is checked first, so an entry stored there under a known id takes
    // precedence over the typed field.
    _passthroughFields.get(_fieldId) match {
      case blob: Some[TFieldBlob] => blob
      case None => {
        val _fieldOpt: Option[TField] =
          _fieldId match {
            case 1 =>
              // traceId, id and debug have no absent state, so they are always encoded, even when
              // 0 or false.
              writeTraceIdValue(traceId, _oprot)
              Some(Span.TraceIdField)
            case 3 =>
              // A null name counts as unset and gives None, the same test write uses to skip field
              // 3.
              if (name ne null) {
                writeNameValue(name, _oprot)
                Some(Span.NameField)
              } else {
                None
              }
            case 4 =>
              writeIdValue(id, _oprot)
              Some(Span.IdField)
            case 5 =>
              // Only a defined option produces a blob; None gives no blob, matching write's
              // skipping of the field.
              if (parentId.isDefined) {
                writeParentIdValue(parentId.get, _oprot)
                Some(Span.ParentIdField)
              } else {
                None
              }
            case 6 =>
              if (annotations ne null) {
                writeAnnotationsValue(annotations, _oprot)
                Some(Span.AnnotationsField)
              } else {
                None
              }
            case 8 =>
              if (binaryAnnotations ne null) {
                writeBinaryAnnotationsValue(binaryAnnotations, _oprot)
                Some(Span.BinaryAnnotationsField)
              } else {
                None
              }
            case 9 =>
              writeDebugValue(debug, _oprot)
              Some(Span.DebugField)
            case 10 =>
              if (timestamp.isDefined) {
                writeTimestampValue(timestamp.get, _oprot)
                Some(Span.TimestampField)
              } else {
                None
              }
            case 11 =>
              if (duration.isDefined) {
                writeDurationValue(duration.get, _oprot)
                Some(Span.DurationField)
              } else {
                None
              }
            // An id that is neither known nor in the passthrough map has no value to return.
            case _ => None
          }
        _fieldOpt match {
          case Some(_field) =>
            // getArray returns the buffer's backing array, which can be longer than the bytes
            // written. Copying only the first length bytes keeps the blob to the encoded value.
            val _data = Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
            Some(new TFieldBlob(_field, _data))
          case None =>
            None
        }
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): immutable.Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id).map { id -> _ }}).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field is a known
   * field, the blob is decoded and the field is set to the decoded value.  If the field
   * is unknown, then the blob will be stored in _passthroughFields.
   */
  def setField(_blob: TFieldBlob): Span = {
    // Copies every current value, then decodes the blob over the one field its id selects. For
    // example, a blob with id 10 holding 1500 gives timestamp Some(1500) and leaves everything
    // else as it was. The result is always a new Immutable, even for a LazyImmutable, so copying
    // forces the lazy fields.
    var traceId: Long = this.traceId
    var name: String = this.name
    var id: Long = this.id
    var parentId: Option[Long] = this.parentId
    var annotations: Seq[Annotation] = this.annotations
    var binaryAnnotations: Seq[BinaryAnnotation] = this.binaryAnnotations
    var debug: Boolean = this.debug
    var timestamp: Option[Long] = this.timestamp
    var duration: Option[Long] = this.duration
    var _passthroughFields = this._passthroughFields
    _blob.id match {
      case 1 =>
        traceId = readTraceIdValue(_blob.read)
      case 3 =>
        name = readNameValue(_blob.read)
      case 4 =>
        id = readIdValue(_blob.read)
      case 5 =>
        parentId = Some(readParentIdValue(_blob.read))
      case 6 =>
        annotations = readAnnotationsValue(_blob.read)
      case 8 =>
        binaryAnnotations = readBinaryAnnotationsValue(_blob.read)
      case 9 =>
        debug = readDebugValue(_blob.read)
      case 10 =>
        timestamp = Some(readTimestampValue(_blob.read))
      case 11 =>
        duration = Some(readDurationValue(_blob.read))
      // An unknown id is added to the passthrough map, replacing any blob already stored under
      // that id. A known id is decoded into its field and leaves the passthrough map as it is.
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      traceId,
      name,
      id,
      parentId,
      annotations,
      binaryAnnotations,
      debug,
      timestamp,
      duration,
      _passthroughFields
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value.  The field is also removed from the
   * passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): Span = {
    // Resets one field to what eagerDecode would leave when it is missing: 0, null or false for
    // traceId, name, id and debug, None for the options, and empty lists. The id is also removed
    // from the passthrough map in every case, so unsetField(7) changes no typed field but drops a
    // stored id-7 blob.
    var traceId: Long = this.traceId
    var name: String = this.name
    var id: Long = this.id
    var parentId: Option[Long] = this.parentId
    var annotations: Seq[Annotation] = this.annotations
    var binaryAnnotations: Seq[BinaryAnnotation] = this.binaryAnnotations
    var debug: Boolean = this.debug
    var timestamp: Option[Long] = this.timestamp
    var duration: Option[Long] = this.duration

    _fieldId match {
      case 1 =>
        traceId = 0L
      case 3 =>
        name = null
      case 4 =>
        id = 0L
      case 5 =>
        parentId = None
      case 6 =>
        annotations = Seq[Annotation]()
      case 8 =>
        binaryAnnotations = Seq[BinaryAnnotation]()
      case 9 =>
        debug = false
      case 10 =>
        timestamp = None
      case 11 =>
        duration = None
      case _ => // unknown field
    }
    new Immutable(
      traceId,
      name,
      id,
      parentId,
      annotations,
      binaryAnnotations,
      debug,
      timestamp,
      duration,
      _passthroughFields - _fieldId
    )
  }

  /**
   * Each helper is unsetField with that field's Thrift id, so these ids must follow any change to
   * the field descriptors.
   */
  def unsetTraceId: Span = unsetField(1)

  def unsetName: Span = unsetField(3)

  def unsetId: Span = unsetField(4)

  def unsetParentId: Span = unsetField(5)

  def unsetAnnotations: Span = unsetField(6)

  def unsetBinaryAnnotations: Span = unsetField(8)

  def unsetDebug: Span = unsetField(9)

  def unsetTimestamp: Span = unsetField(10)

  def unsetDuration: Span = unsetField(11)


  /**
   * Writes the known fields in ascending id order and then every passthrough blob, in the map's
   * iteration order rather than the order they were read in. traceId, id and debug are always
   * written. name and the lists are skipped when null, and the options are skipped when None. An
   * empty list is still written as a zero-count list.
   */
  override def write(_oprot: TProtocol) {
    Span.validate(this)
    _oprot.writeStructBegin(Struct)
    writeTraceIdField(traceId, _oprot)
    if (name ne null) writeNameField(name, _oprot)
    writeIdField(id, _oprot)
    if (parentId.isDefined) writeParentIdField(parentId.get, _oprot)
    if (annotations ne null) writeAnnotationsField(annotations, _oprot)
    if (binaryAnnotations ne null) writeBinaryAnnotationsField(binaryAnnotations, _oprot)
    writeDebugField(debug, _oprot)
    if (timestamp.isDefined) writeTimestampField(timestamp.get, _oprot)
    if (duration.isDefined) writeDurationField(duration.get, _oprot)
    // The blobs are written before the STOP marker, so a reader sees them as ordinary fields of
    // this struct.
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * Always returns a plain Immutable and keeps the current passthrough map unless a new one is
   * given. On a LazyImmutable, the defaults read every lazy field.
   */
  def copy(
    traceId: Long = this.traceId,
    name: String = this.name,
    id: Long = this.id,
    parentId: Option[Long] = this.parentId,
    annotations: Seq[Annotation] = this.annotations,
    binaryAnnotations: Seq[BinaryAnnotation] = this.binaryAnnotations,
    debug: Boolean = this.debug,
    timestamp: Option[Long] = this.timestamp,
    duration: Option[Long] = this.duration,
    _passthroughFields: immutable.Map[Short, TFieldBlob] = this._passthroughFields
  ): Span =
    new Immutable(
      traceId,
      name,
      id,
      parentId,
      annotations,
      binaryAnnotations,
      debug,
      timestamp,
      duration,
      _passthroughFields
    )

  override def canEqual(other: Any): Boolean = other.isInstanceOf[Span]

  /**
   * Field values are compared through the product view, by arity and then element by element. The
   * passthrough maps must match as well, so two spans that differ only in unknown fields are not
   * equal. hashCode covers only the nine fields, so equal spans still hash alike.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _root_.scala.runtime.ScalaRunTime._equals(this, other) &&
      _passthroughFields == other.asInstanceOf[Span]._passthroughFields

  override def hashCode(): Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = _root_.scala.runtime.ScalaRunTime._toString(this)


  override def productArity: Int = 9

  /**
   * Indices 0 to 8 follow field-id order, matching _1 to _9. Any other index throws
   * IndexOutOfBoundsException carrying that index.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.traceId
    case 1 => this.name
    case 2 => this.id
    case 3 => this.parentId
    case 4 => this.annotations
    case 5 => this.binaryAnnotations
    case 6 => this.debug
    case 7 => this.timestamp
    case 8 => this.duration
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  override def productPrefix: String = "Span"
}
