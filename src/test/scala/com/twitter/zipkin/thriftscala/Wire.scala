/*
 * Test helpers in which a protocol is a function from a transport to a protocol. bytes and written
 * write into a memory buffer and copy out just the written part, decode reads a byte array back
 * through a codec, and withUnknownField prepends a field. It also holds a full and a sparse value
 * of each struct for the tests to share.
 */
package com.twitter.zipkin.thriftscala

import com.twitter.scrooge.{LazyBinaryProtocol, ThriftStruct, ThriftStructCodec3}
import java.nio.ByteBuffer
import java.util.Arrays
import org.apache.thrift.protocol._
import org.apache.thrift.transport.{TMemoryBuffer, TMemoryInputTransport, TTransport}

/**
 * Writes structs to bytes and reads them back, with the protocol the test names, and holds the
 * structs that the tests share.
 */
object Wire {
  type Protocol = TTransport => TProtocol
  val Binary: Protocol = new TBinaryProtocol(_)
  val Compact: Protocol = new TCompactProtocol(_)
  val Lazy: Protocol = new LazyBinaryProtocol(_)

  def bytes(struct: ThriftStruct, protocol: Protocol = Binary): Array[Byte] =
    written(protocol)(struct.write)

  /**
   * The writer gets the protocol built on the buffer, so struct writes and hand-written field
   * calls are handled the same way.
   */
  def written(protocol: Protocol)(write: TProtocol => Unit): Array[Byte] = {
    val buffer = new TMemoryBuffer(64)
    write(protocol(buffer))
    // getArray is the backing array and can be longer than the data, so only the first length
    // bytes are copied.
    Arrays.copyOfRange(buffer.getArray, 0, buffer.length)
  }

  def decode[T <: ThriftStruct](codec: ThriftStructCodec3[T], data: Array[Byte], protocol: Protocol = Binary): T =
    codec.decode(protocol(new TMemoryInputTransport(data)))

  /** The bytes of a struct with one more field, of an id it does not know, before its own. */
  def withUnknownField(id: Short, data: Array[Byte]): Array[Byte] =
    // Binary writeStructBegin emits no bytes, so a field written before data reads as the first
    // field of the struct in data. The extra field is a struct whose field 1 maps a string to a
    // list of two booleans, which makes skipping it cross nested containers; the struct ends with
    // its own STOP, and the outer STOP comes from data.
    written(Binary) { p =>
      p.writeFieldBegin(new TField("", TType.STRUCT, id))
      p.writeStructBegin(new TStruct(""))
      p.writeFieldBegin(new TField("", TType.MAP, 1))
      p.writeMapBegin(new TMap(TType.STRING, TType.LIST, 1))
      p.writeString("k")
      p.writeListBegin(new TList(TType.BOOL, 2))
      p.writeBool(true)
      p.writeBool(false)
      p.writeListEnd()
      p.writeMapEnd()
      p.writeFieldEnd()
      p.writeFieldStop()
      p.writeStructEnd()
      p.writeFieldEnd()
    } ++ data

  val fullSpan = Span(
    traceId = 1L,
    name = "get",
    id = 2L,
    parentId = Some(3L),
    annotations = Seq(Annotation(10L, "cs"), Annotation(20L, "cr")),
    binaryAnnotations = Seq(BinaryAnnotation("http.uri", ByteBuffer.wrap("/a".getBytes("UTF-8")), AnnotationType.String)),
    debug = true,
    timestamp = Some(10L),
    duration = Some(10L))
  /**
   * Sparse values put null or zero in the required fields and leave every optional field as None.
   */
  val sparseSpan = Span(1L, null, 2L)
  val fullLink = DependencyLink("web", "db", 7L)
  val sparseLink = DependencyLink(null, null, 0L)
  val fullMoments = Moments(5L, 1.5, Some(2.5), Some(-3.25), Some(4.0))
  /**
   * Only m3 among the optional moments is set, which leaves m2 and m4 as None.
   */
  val sparseMoments = Moments(5L, 1.5, m3 = Some(0.5))
  val fullTimestamp = SpanTimestamp("get", 100L, 200L)
  val sparseTimestamp = SpanTimestamp(null, 100L, 200L)
}
