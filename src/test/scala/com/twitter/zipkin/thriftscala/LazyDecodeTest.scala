package com.twitter.zipkin.thriftscala

import Wire._
import com.twitter.scrooge.{ThriftStruct, ThriftStructCodec3}
import org.junit.Assert._
import org.junit.Test

class LazyDecodeTest {
  /**
   * Each struct decodes lazily to itself; with an unknown field in front of its own, it decodes
   * lazily as it does eagerly, a lazy protocol gets its bytes back unchanged, and a compact
   * protocol gets bytes that decode to an equal struct.
   */
  def check[T <: ThriftStruct](codec: ThriftStructCodec3[T], structs: T*): Unit =
    for (struct <- structs) {
      assertEquals(struct, decode(codec, bytes(struct), Lazy))
      val data = withUnknownField(99, bytes(struct))
      val decoded = decode(codec, data, Lazy)
      assertEquals(decode(codec, data), decoded)
      assertArrayEquals(data, bytes(decoded, Lazy))
      assertEquals(decoded, decode(codec, bytes(decoded, Compact), Compact))
    }

  @Test def span(): Unit = check(Span, fullSpan, sparseSpan)

  @Test def dependencyLink(): Unit = check(DependencyLink, fullLink, sparseLink)

  @Test def moments(): Unit = check(Moments, fullMoments, sparseMoments)

  @Test def spanTimestamp(): Unit = check(SpanTimestamp, fullTimestamp, sparseTimestamp)
}
