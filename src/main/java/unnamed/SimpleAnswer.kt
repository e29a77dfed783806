/*
 * Chat answer whose public constructor always sets nextQuestionIndex to 2.
 */
package unnamed

public data class SimpleAnswer private constructor(
  override val text: String,
  override val nextQuestionIndex: Int,
) : ChatItem() {
  public constructor(text: String) : this(text, 2)
}
