/*
 * Checks the metadata the companions expose, namely each field's wire name and optionality in
 * declaration order. It also checks that each Immutable codec decodes a struct's bytes to the same
 * value as its companion and shares the companion's metadata.
 */
package com.twitter.zipkin.thriftscala

import Wire._
import com.twitter.scrooge.ThriftStructFieldInfo
import org.junit.Assert._
import org.junit.Test

class DescribeTest {
  @Test def fieldInfosListTheFieldsInDeclarationOrder(): Unit = {
    def described(infos: List[ThriftStructFieldInfo]) =
      // Reduces each info to its wire name and optional flag; the names are the Thrift names, such
      // as trace_id, not the Scala accessors.
      infos.map(info => (info.tfield.name, info.isOptional))
    assertEquals(List("trace_id" -> false, "name" -> false, "id" -> false, "parent_id" -> true,
      "annotations" -> false, "binary_annotations" -> false, "debug" -> false, "timestamp" -> true,
      "duration" -> true), described(Span.fieldInfos))
    assertEquals(List("parent" -> false, "child" -> false, "callCount" -> false), described(DependencyLink.fieldInfos))
    assertEquals(List("m0" -> false, "m1" -> false, "m2" -> true, "m3" -> true, "m4" -> true), described(Moments.fieldInfos))
    assertEquals(List("name" -> false, "start_timestamp" -> false, "end_timestamp" -> false),
      described(SpanTimestamp.fieldInfos))
    assertEquals(Map.empty, Span.structAnnotations)
  }

  @Test def immutableCodecsDecodeLikeTheirCompanions(): Unit = {
    assertEquals(decode(Span, bytes(fullSpan)), decode(Span.Immutable, bytes(fullSpan)))
    assertEquals(decode(DependencyLink, bytes(fullLink)), decode(DependencyLink.Immutable, bytes(fullLink)))
    assertEquals(decode(Moments, bytes(fullMoments)), decode(Moments.Immutable, bytes(fullMoments)))
    assertEquals(decode(SpanTimestamp, bytes(fullTimestamp)), decode(SpanTimestamp.Immutable, bytes(fullTimestamp)))
    // assertSame shows that the Immutable codec holds the very same metadata object as the
    // companion, not a copy of its own.
    assertSame(Span.metaData, Span.Immutable.metaData)
    assertSame(Moments, Moments.Immutable.metaData.codec)
  }
}
