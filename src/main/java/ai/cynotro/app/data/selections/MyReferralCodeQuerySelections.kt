/*
 * Describes the response shape of the myReferralCode query: a non-null object carrying one
 * non-null string, referral_code_url. __myReferralCode is declared before __root so that it is
 * initialized when __root is built.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.MyReferralCodeResponse
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection

public object MyReferralCodeQuerySelections {
  private val __myReferralCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "referral_code_url",
      type = CompiledNotNullType(GraphQLString.type)
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "myReferralCode",
      type = CompiledNotNullType(MyReferralCodeResponse.type)
    )
    .selections(__myReferralCode)
    .build()
  )
}
