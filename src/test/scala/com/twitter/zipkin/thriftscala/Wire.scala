package com.twitter.zipkin.thriftscala

import com.twitter.scrooge.{ThriftStruct, ThriftStructCodec3}
import java.util.Arrays
import org.apache.thrift.protocol.{TBinaryProtocol, TProtocol}
import org.apache.thrift.transport.{TMemoryBuffer, TMemoryInputTransport, TTransport}

/**
 * Writes structs to bytes and reads them back, with the protocol the test names.
 */
object Wire {
  type Protocol = TTransport => TProtocol
  val Binary: Protocol = new TBinaryProtocol(_)

  def bytes(struct: ThriftStruct, protocol: Protocol = Binary): Array[Byte] = {
    val buffer = new TMemoryBuffer(64)
    struct.write(protocol(buffer))
    Arrays.copyOfRange(buffer.getArray, 0, buffer.length)
  }

  def decode[T <: ThriftStruct](codec: ThriftStructCodec3[T], data: Array[Byte], protocol: Protocol = Binary): T =
    codec.decode(protocol(new TMemoryInputTransport(data)))
}
