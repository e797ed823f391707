// Stand-in for the Thrift runtime's field description, written from what this project's
// fieldInfos lists pass to it.
package com.twitter.scrooge

import org.apache.thrift.protocol.TField

class ThriftStructFieldInfo(
  val tfield: TField,
  val isOptional: Boolean,
  val isRequired: Boolean,
  val manifest: Manifest[_],
  val keyManifest: Option[Manifest[_]],
  val valueManifest: Option[Manifest[_]],
  val typeAnnotations: Map[String, String],
  val fieldAnnotations: Map[String, String])
