/*
 * Supplies fixed link strings as no-argument functions, with one shared companion instance per
 * kind.
 */
package unnamed

import com.dalsatix.constants.Uris

class LinkUrlProvider(val kind: Int) : Function0<String> {
  override fun invoke(): String {
    return when (kind) {
      // Kind 0 yields a single space, not an empty string.
      0 -> " "
      1 -> "https://www.mapsapp.example"
      2 -> "https://www.parentcompany.example"
      // The last two kinds append a path to the shared Uris base. Any kind above 3 gives the terms
      // page.
      3 -> Uris.OUTSIDEINC_BASE + "/privacy-policy/"
      else -> Uris.OUTSIDEINC_BASE + "/terms-of-use/"
    }
  }

  companion object {
    @JvmField val blank = LinkUrlProvider(0)

    @JvmField val homePageUrl = LinkUrlProvider(1)

    @JvmField val companyUrl = LinkUrlProvider(2)

    @JvmField val privacyPolicyUrl = LinkUrlProvider(3)

    @JvmField val termsOfUseUrl = LinkUrlProvider(4)
  }
}
