// Stand-in for the Thrift runtime's lazy protocol trait, written from what this project's lazy
// decoders and LazyImmutable classes use.
package com.twitter.scrooge

import org.apache.thrift.protocol.TProtocol

/**
 * A protocol that reads from one byte array and can skip a value, returning where it starts, so
 * that the value is decoded from the array later.
 */
trait LazyTProtocol extends TProtocol {
  /** The position of the next byte to read in buffer. */
  def offset: Int
  def buffer: Array[Byte]

  def offsetSkipString(): Int
  def offsetSkipI64(): Int
  def offsetSkipDouble(): Int

  def decodeString(buf: Array[Byte], offset: Int): String
  def decodeI64(buf: Array[Byte], offset: Int): Long
  def decodeDouble(buf: Array[Byte], offset: Int): Double

  /** Writes bytes that are already encoded in this protocol, unchanged. */
  def writeRaw(buf: Array[Byte], offset: Int, length: Int): Unit
}
