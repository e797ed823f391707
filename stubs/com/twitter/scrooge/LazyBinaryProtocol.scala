// Stand-in for the Thrift runtime's lazy binary protocol: libthrift's TBinaryProtocol with the
// LazyTProtocol members, reading over a transport that exposes its buffer, such as
// TMemoryInputTransport.
package com.twitter.scrooge

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets.UTF_8
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.TTransport

class LazyBinaryProtocol(trans: TTransport) extends TBinaryProtocol(trans) with LazyTProtocol {
  def offset: Int = trans.getBufferPosition
  def buffer: Array[Byte] = trans.getBuffer

  /** Skips a length-prefixed string and returns where its length starts. */
  def offsetSkipString(): Int = {
    val start = offset
    trans.consumeBuffer(readI32())
    start
  }

  def offsetSkipI64(): Int = skip(8)
  def offsetSkipDouble(): Int = skip(8)

  private def skip(length: Int): Int = {
    val start = offset
    trans.consumeBuffer(length)
    start
  }

  def decodeString(buf: Array[Byte], offset: Int): String =
    new String(buf, offset + 4, ByteBuffer.wrap(buf).getInt(offset), UTF_8)

  def decodeI64(buf: Array[Byte], offset: Int): Long = ByteBuffer.wrap(buf).getLong(offset)

  def decodeDouble(buf: Array[Byte], offset: Int): Double = ByteBuffer.wrap(buf).getDouble(offset)

  def writeRaw(buf: Array[Byte], offset: Int, length: Int): Unit = trans.write(buf, offset, length)
}
