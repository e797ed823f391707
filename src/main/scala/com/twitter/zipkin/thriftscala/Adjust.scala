/*
 * Maps clock-skew adjustment constants to and from their integer codes and names. apply throws for
 * unknown codes, get returns None, and getOrUnknown keeps the code by wrapping it in
 * EnumUnknownAdjust.
 */
package com.twitter.zipkin.thriftscala

import com.twitter.scrooge.ThriftEnum

sealed trait Adjust extends ThriftEnum with Serializable

case object Adjust {
  /**
   * No clock skew correction is to be applied
   */
  case object Nothing extends Adjust {
    val value = 0
    val name = "Nothing"
    val originalName = "NOTHING"
  }

  // Holds a value that matches none of the known constants
  case class EnumUnknownAdjust(value: Int) extends Adjust {
    val name = "EnumUnknownAdjust" + value
  }

  case object TimeSkew extends Adjust {
    val value = 1
    val name = "TimeSkew"
    val originalName = "TIME_SKEW"
  }

  def apply(value: Int): Adjust = {
    value match {
      case 0 => Adjust.Nothing
      case 1 => Adjust.TimeSkew
      case _ => throw new NoSuchElementException(value.toString)
    }
  }

  /**
   * For example, getOrUnknown(7) yields EnumUnknownAdjust(7), whose name is "EnumUnknownAdjust7".
   */
  def getOrUnknown(value: Int): Adjust = get(value) match {
    case Some(e) => e
    case None => EnumUnknownAdjust(value)
  }

  def get(value: Int): Option[Adjust] = {
    if (value == 0) _SomeNothing
    else if (value == 1) _SomeTimeSkew
    else None
  }

  def valueOf(name: String): Option[Adjust] = {
    // Matching ignores case but not underscores, so "TimeSkew" matches while the originalName
    // "TIME_SKEW" becomes "time_skew" and returns None.
    val nameLower = name.toLowerCase
    if (nameLower == "nothing") _SomeNothing
    else if (nameLower == "timeskew") _SomeTimeSkew
    else None
  }

  lazy val list: List[Adjust] = List[Adjust](Nothing, TimeSkew)
  /**
   * Cached Some instances let get and valueOf return the same Option on every call instead of
   * allocating a new one.
   */
  private[this] val _SomeNothing = Some(Nothing)
  private[this] val _SomeTimeSkew = Some(TimeSkew)
}
