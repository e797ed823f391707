/*
 * Maps the seven integer codes of an annotation value type to singleton objects and back, looking
 * them up by code or by case-insensitive name. apply throws on an unknown code, get returns None
 * for it, and getOrUnknown wraps it in EnumUnknownAnnotationType so the raw code is kept.
 */
package com.twitter.zipkin.thriftscala

import com.twitter.scrooge.ThriftEnum

sealed trait AnnotationType extends ThriftEnum with Serializable

case object AnnotationType  {
  case object Bool extends AnnotationType {
    val value: Int = 0
    val name: String = "Bool"
    val originalName: String = "BOOL"
  }

  case object Bytes extends AnnotationType {
    val value: Int = 1
    val name: String = "Bytes"
    val originalName: String = "BYTES"
  }

  case object I16 extends AnnotationType {
    val value: Int = 2
    val name: String = "I16"
    val originalName: String = "I16"
  }

  case object I32 extends AnnotationType {
    val value: Int = 3
    val name: String = "I32"
    val originalName: String = "I32"
  }

  case object I64 extends AnnotationType {
    val value: Int = 4
    val name: String = "I64"
    val originalName: String = "I64"
  }

  case object Double extends AnnotationType {
    val value: Int = 5
    val name: String = "Double"
    val originalName: String = "DOUBLE"
  }

  case object String extends AnnotationType {
    val value: Int = 6
    val name: String = "String"
    val originalName: String = "STRING"
  }

  /**
   * The name carries the raw code, so code 9 gives "EnumUnknownAnnotationType9".
   */
  case class EnumUnknownAnnotationType(value: Int) extends AnnotationType {
    val name: String = "EnumUnknownAnnotationType" + value
  }

  /**
   * An unmatched code throws with the code as its message, so apply(7) fails with "7".
   */
  def apply(value: Int): AnnotationType = value match {
    case 0 => Bool
    case 1 => Bytes
    case 2 => I16
    case 3 => I32
    case 4 => I64
    case 5 => Double
    case 6 => String
    case _ => throw new NoSuchElementException(value.toString)
  }

  /**
   * getOrUnknown(6) gives String, while getOrUnknown(9) gives EnumUnknownAnnotationType(9) instead
   * of throwing.
   */
  def getOrUnknown(value: Int): AnnotationType =
    get(value).getOrElse(EnumUnknownAnnotationType(value))

  def get(value: Int): Option[AnnotationType] = value match {
    case 0 => _SomeBool
    case 1 => _SomeBytes
    case 2 => _SomeI16
    case 3 => _SomeI32
    case 4 => _SomeI64
    case 5 => _SomeDouble
    case 6 => _SomeString
    case _ => None
  }

  /**
   * Lowercasing first means "BOOL", "Bool" and "bool" all give Some(Bool).
   */
  def valueOf(name: String): Option[AnnotationType] = name.toLowerCase match {
    case "bool" => _SomeBool
    case "bytes" => _SomeBytes
    case "i16" => _SomeI16
    case "i32" => _SomeI32
    case "i64" => _SomeI64
    case "double" => _SomeDouble
    case "string" => _SomeString
    case _ => None
  }

  /**
   * get and valueOf reuse these shared Some wrappers on every hit instead of building new ones.
   */
  private[this] val _SomeBool = Some(Bool)
  private[this] val _SomeBytes = Some(Bytes)
  private[this] val _SomeI16 = Some(I16)
  private[this] val _SomeI32 = Some(I32)
  private[this] val _SomeI64 = Some(I64)
  private[this] val _SomeDouble = Some(Double)
  private[this] val _SomeString = Some(String)

  /**
   * Holds the known values in code order 0 to 6 and is built on first access; unknown wrappers
   * never appear in it.
   */
  lazy val list: List[AnnotationType] = scala.List[AnnotationType](
    Bool,
    Bytes,
    I16,
    I32,
    I64,
    Double,
    String
  )
}
