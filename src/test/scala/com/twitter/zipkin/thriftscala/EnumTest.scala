/*
 * Checks the lookups on the Adjust and AnnotationType enums: apply throws on an unknown number,
 * get returns None, getOrUnknown wraps it and puts the number in the name, valueOf matches names
 * regardless of case, and list holds the values in order.
 */
package com.twitter.zipkin.thriftscala

import org.junit.Assert._
import org.junit.Test

class EnumTest {
  def throwsNoSuchElement(lookup: => Any): Unit =
    // The empty case catches only NoSuchElementException, so any other exception still fails the
    // test.
    try { lookup; fail("expected NoSuchElementException") } catch { case _: NoSuchElementException => }

  @Test def adjustLookups(): Unit = {
    assertEquals(Adjust.TimeSkew, Adjust(1))
    throwsNoSuchElement(Adjust(2))
    assertEquals((Some(Adjust.Nothing), None), (Adjust.get(0), Adjust.get(2)))
    assertEquals(Adjust.TimeSkew, Adjust.getOrUnknown(1))
    val unknown = Adjust.getOrUnknown(5)
    assertEquals((5, "EnumUnknownAdjust5"), (unknown.value, unknown.name))
    assertEquals((Some(Adjust.TimeSkew), None), (Adjust.valueOf("TIMESKEW"), Adjust.valueOf("TIME_SKEW")))
    assertEquals(List(0, 1), Adjust.list.map(_.value))
  }

  @Test def annotationTypeLookups(): Unit = {
    assertEquals(AnnotationType.I64, AnnotationType(4))
    throwsNoSuchElement(AnnotationType(7))
    assertEquals((Some(AnnotationType.Double), None), (AnnotationType.get(5), AnnotationType.get(-1)))
    assertEquals(AnnotationType.Bool, AnnotationType.getOrUnknown(0))
    val unknown = AnnotationType.getOrUnknown(9)
    assertEquals((9, "EnumUnknownAnnotationType9"), (unknown.value, unknown.name))
    assertEquals((Some(AnnotationType.Bytes), None), (AnnotationType.valueOf("bYtEs"), AnnotationType.valueOf("text")))
    assertEquals((0 to 6).toList, AnnotationType.list.map(_.value))
  }
}
