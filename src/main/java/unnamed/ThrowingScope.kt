/*
 * Extends a base scope built from a kind and format arguments, and every override below throws
 * instead of returning; messages reuse the inherited LsU0oTJ9nJ3gNEUEfNFUqTwknGI text, with the
 * name appended when a name is given.
 */
package unnamed

// Scope whose lookups all fail with IllegalStateException
internal class ThrowingScope(kind: tZDMysMZjzX, vararg formatParams: String) :
    vIDbSMXEdnXDucFxaDOnVZGtL(kind, *formatParams) {

  /**
   * The message is the inherited text, then ", required name: ", then the name; a name x gives
   * "<text>, required name: x".
   */
  override fun FvUObvpS7y0xvNaNmXp_2(name: tivpJChD6QRlMzPAUAqA5ruWyMy, location: e6mifDEoEoEmMV84pHI76t) =
    throw IllegalStateException(LsU0oTJ9nJ3gNEUEfNFUqTwknGI + ", required name: " + name)

  /**
   * Delegates to the lookup above, so it fails with the same message.
   */
  override fun i7DR2rPKAdxv2WrUndDMUXXXlo(name: tivpJChD6QRlMzPAUAqA5ruWyMy, location: e6mifDEoEoEmMV84pHI76t) =
    FvUObvpS7y0xvNaNmXp_2(name, location)

  override fun wBSkSKJNdwB9sc2gh9ycUXpbNGNg_2(name: tivpJChD6QRlMzPAUAqA5ruWyMy, location: e6mifDEoEoEmMV84pHI76t) =
    throw IllegalStateException(LsU0oTJ9nJ3gNEUEfNFUqTwknGI + ", required name: " + name)

  /**
   * Delegates to the previous override and gets its message.
   */
  override fun LsU0oTJ9nJ3gNEUEfNFUqTwknGI(name: tivpJChD6QRlMzPAUAqA5ruWyMy, location: e6mifDEoEoEmMV84pHI76t) =
    wBSkSKJNdwB9sc2gh9ycUXpbNGNg_2(name, location)

  /**
   * This lookup takes filters, not a name, so its message has no name suffix.
   */
  override fun ld4eTwWuZGQkWyEqMjj19z(kindFilter: Vv8zTjis8PrWSw2w5mF, nameFilter: (tivpJChD6QRlMzPAUAqA5ruWyMy) -> Boolean) =
    throw IllegalStateException(LsU0oTJ9nJ3gNEUEfNFUqTwknGI)

  override fun qtsySDbD5lyww7gYP1pQ60q(name: tivpJChD6QRlMzPAUAqA5ruWyMy, location: e6mifDEoEoEmMV84pHI76t) : SyxlpBGYW7dosjuMktz =
    throw IllegalStateException(LsU0oTJ9nJ3gNEUEfNFUqTwknGI + ", required name: " + name)

  /**
   * These three throw with no message at all.
   */
  override fun Iu5vW6B6JonEa7HWl3aUwr() = throw IllegalStateException()
  override fun ee8ZkHwjf3cAqQ() = throw IllegalStateException()
  override fun qWAqGE7sU471bnrXFCCar4jD3G2k() = throw IllegalStateException()

  /**
   * Includes the inherited text so the string form identifies the scope.
   */
  override fun toString() = "ThrowingScope{$LsU0oTJ9nJ3gNEUEfNFUqTwknGI}"
}
