/*
 * Holds fixed @Composable lambdas, grouped in one nested object per component, each rendering a
 * single ci component with hard-coded arguments such as literal strings, empty lists or a string
 * resource. Each lambda is a val, so it is built once when its holder object initializes and the
 * same instance is returned on every access. The holders share no state and need no call order.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Cached composable lambdas for the ci components, one holder object per source file.
 */
@Suppress("ObjectPropertyName")
internal object ComposableSingletons{
    object ChargerHeaderKt {
        /**
         * The header text is looked up from resources each time this composes, so it follows the
         * current locale; the colour is fixed to the success icon token.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            ChargerHeader(
                modifier = Modifier,
                headerText = stringResource(R.string.ci_lev_ather_neighbourhood_chargers),
                color = AtherColorTokens.Icons.success
            )
        }
    }

    object ChargerRequestInstallationViewKt {
        /**
         * The trailing lambda is empty, so the callback passed to ChargerRequestInstallationView
         * does nothing here.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            ChargerRequestInstallationView(
                modifier = Modifier.padding(AtherSpacing.medium)
            ) { }
        }
    }

    object CustomCardViewKt {
        /**
         * Literal "Test" and "See More" values feed the card.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            CustomCardView(
                modifier = Modifier,
                options = CustomCardOptions(
                    buttonText = "See More",
                    title = buildAnnotatedString {
                        append("Test")
                    },
                    subText = "Test"
                )
            )
        }
    }

    object PaymentHowItWorksSheetKt {
        /**
         * Because its receiver is LazyItemScope, this lambda can only be invoked inside a lazy
         * list item scope; it inserts a medium-width horizontal gap.
         */
        internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            HorizontalSpacer(width = AtherSpacing.medium)
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            HowItWorksPaymentSheetView(modifier = Modifier, list = getListItems(), title = "How it works")
        }
    }

    object PaymentSessionsSheetViewKt {
        internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = "Something went wrong",
                style = AtherTypography.body2Reg.copy(
                    color = AtherColorTokens.Text.primaryOnLight
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }

        /**
         * The session list is empty and the trailing callback does nothing, so no session data
         * reaches the sheet.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            PaymentSessionsSheetView(modifier = Modifier, sessionDisplayData = emptyList()) {}
        }
    }
}
