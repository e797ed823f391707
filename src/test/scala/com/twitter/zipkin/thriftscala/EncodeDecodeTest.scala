/*
 * Checks that each struct survives a write and a decode under both the binary and the compact
 * protocol, including an unknown annotation type, and that a struct holding only STOP decodes to
 * the defaults.
 */
package com.twitter.zipkin.thriftscala

import Wire._
import com.twitter.scrooge.{ThriftStruct, ThriftStructCodec3}
import java.nio.ByteBuffer
import org.apache.thrift.protocol.TType
import org.junit.Assert._
import org.junit.Test

class EncodeDecodeTest {
  def roundTrips[T <: ThriftStruct](codec: ThriftStructCodec3[T], structs: T*): Unit =
    for (struct <- structs; protocol <- Seq(Binary, Compact))
      assertEquals(struct, decode(codec, bytes(struct, protocol), protocol))

  @Test def everyStructRoundTripsThroughBinaryAndCompact(): Unit = {
    // Type number 9 lies outside the known constants, so getOrUnknown wraps it, and the round trip
    // must keep that number.
    val unknownType = BinaryAnnotation("n", ByteBuffer.wrap(Array[Byte](1, 2)), AnnotationType.getOrUnknown(9))
    val span = fullSpan.copy(binaryAnnotations = fullSpan.binaryAnnotations :+ unknownType)
    roundTrips(Span, span, sparseSpan)
    // binaryAnnotations(1) is the appended entry; index 0 is fullSpan's own.
    assertEquals(9, decode(Span, bytes(span, Compact), Compact).binaryAnnotations(1).annotationType.value)
    roundTrips(DependencyLink, fullLink, sparseLink)
    roundTrips(Moments, fullMoments, sparseMoments)
    roundTrips(SpanTimestamp, fullTimestamp, sparseTimestamp)
  }

  @Test def anEmptyStructDecodesToTheDefaults(): Unit = {
    // Under the binary protocol, which decode uses by default, a lone STOP byte is a struct with
    // no fields.
    val empty = Array[Byte](TType.STOP)
    assertEquals(Span(0L, null, 0L), decode(Span, empty))
    assertEquals(DependencyLink(null, null, 0L), decode(DependencyLink, empty))
    assertEquals(Moments(0L, 0.0), decode(Moments, empty))
    assertEquals(SpanTimestamp(null, 0L, 0L), decode(SpanTimestamp, empty))
    assertEquals(BinaryAnnotation(null, null, null), decode(BinaryAnnotation, empty))
  }
}
