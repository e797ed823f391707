/*
 * Checks the case-class-like members of Span, DependencyLink, Moments and SpanTimestamp: copy,
 * extractor patterns, proxy equality and hashing, inequality with tuples, and toString. Every
 * check runs against the shared structs in Wire.
 */
package com.twitter.zipkin.thriftscala

import Wire._
import org.junit.Assert._
import org.junit.Test

class BuildCompareTest {
  @Test def copyChangesOneFieldOnly(): Unit = {
    // Only name differs from fullSpan ("get" becomes "put"); the other eight arguments repeat
    // fullSpan's values in field order.
    assertEquals(Span(1L, "put", 2L, Some(3L), fullSpan.annotations, fullSpan.binaryAnnotations, true, Some(10L), Some(10L)),
      fullSpan.copy(name = "put"))
    assertEquals(DependencyLink("web", "db", 8L), fullLink.copy(callCount = 8L))
    assertEquals(Moments(5L, 1.5, Some(2.5), None, Some(4.0)), fullMoments.copy(m3 = None))
    assertEquals(SpanTimestamp("get", 100L, 300L), fullTimestamp.copy(endTimestamp = 300L))
  }

  @Test def unapplyMatchesTheFields(): Unit = {
    // The extractor yields all nine fields in declaration order, so the pattern needs nine slots.
    val Span(traceId, name, _, parentId, _, _, debug, _, _) = fullSpan
    assertEquals((1L, "get", Some(3L), true), (traceId, name, parentId, debug))
    val DependencyLink(parent, child, callCount) = fullLink
    assertEquals(("web", "db", 7L), (parent, child, callCount))
    val Moments(m0, _, _, m3, _) = fullMoments
    assertEquals((5L, Some(-3.25)), (m0, m3))
    val SpanTimestamp(spanName, start, end) = fullTimestamp
    assertEquals(("get", 100L, 200L), (spanName, start, end))
  }

  @Test def aProxyEqualsAndHashesLikeItsImmutable(): Unit = {
    // Each Proxy forwards to the struct that its _underlying member returns; equality has to hold
    // in both directions and the hashes have to match, or a proxy and its struct could not stand
    // in for each other in sets and maps.
    val spanProxy = new Span.Proxy { protected def _underlying_Span = fullSpan }
    val linkProxy = new DependencyLink.Proxy { protected def _underlying_DependencyLink = fullLink }
    val momentsProxy = new Moments.Proxy { def _underlying_Moments = fullMoments }
    val timestampProxy = new SpanTimestamp.Proxy { protected def _underlying_SpanTimestamp = fullTimestamp }
    for ((immutable, proxy) <- Seq(fullSpan -> spanProxy, fullLink -> linkProxy, fullMoments -> momentsProxy,
        fullTimestamp -> timestampProxy)) {
      assertTrue(immutable == proxy && proxy == immutable)
      assertEquals(immutable.hashCode, proxy.hashCode)
    }
  }

  @Test def aTupleOfTheSameFieldsIsNotEqual(): Unit = {
    // Matching field values alone don't give equality; the other side has to be the same struct
    // type.
    assertFalse(fullMoments == ((5L, 1.5, Some(2.5), Some(-3.25), Some(4.0))))
    assertFalse(fullTimestamp == (("get", 100L, 200L)))
  }

  @Test def toStringNamesTheStruct(): Unit = {
    assertEquals("DependencyLink(web,db,7)", fullLink.toString)
    assertEquals("SpanTimestamp(get,100,200)", fullTimestamp.toString)
    assertTrue(fullSpan.toString.startsWith("Span(1,get,2,Some(3),"))
    // m2 and m4 are unset in sparseMoments, and toString prints them as None instead of leaving
    // them out.
    assertEquals("Moments(5,1.5,None,Some(0.5),None)", sparseMoments.toString)
  }
}
