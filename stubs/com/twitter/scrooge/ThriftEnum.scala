// Stand-in for the Thrift runtime's enum trait, written from what this project's enums use.
package com.twitter.scrooge

trait ThriftEnum {
  def value: Int
  def name: String
}
