/*
 * Builds one composable function, kept in a static field, that draws MonthlyRideHighlights with
 * fixed sample data and an event handler that ignores every event. The field wraps the second
 * class's singleton. Its typed invoke either skips the group or builds a State holding only
 * persona details. It passes that State and a remembered handler to MonthlyRideHighlights.
 */
package com.obbetia.ridestories.ui.monthlyHighlights;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlights;
import com.obbetia.connectedplatformlib.dataModels.responseModels.RidePersonaDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MonthlyRideHighlightsKt {
    public static final ComposableSingletons$MonthlyRideHighlightsKt INSTANCE = new ComposableSingletons$MonthlyRideHighlightsKt();
    /**
     * Created once when the class loads, so every caller gets the same wrapper; its key matches
     * the one passed to traceEventStart below.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1357193352,
            false, ComposableSingletons$MonthlyRideHighlightsKt$1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$ridestories_release() {
        return lambda_1;
    }
}

final class ComposableSingletons$MonthlyRideHighlightsKt$1 implements Function2 {
    public static final ComposableSingletons$MonthlyRideHighlightsKt$1 INSTANCE = new ComposableSingletons$MonthlyRideHighlightsKt$1();

    /**
     * Generic Function2 entry point: unboxes the changed flags from the Number, delegates to the
     * typed overload, then returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when the inputs are unchanged and the composer allows skipping
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1357193352, changed, -1,
                        "com.obbetia.ridestories.ui.monthlyHighlights.ComposableSingletons$MonthlyRideHighlightsKt.lambda-1.<anonymous> (MonthlyRideHighlights.kt:302)");
            }
            Modifier modifier = Modifier.Companion;
            // Only the persona details are filled in; the other three constructor arguments are
            // left null.
            MonthlyHighlights highlights = new MonthlyHighlights(new RidePersonaDetails("Planet \nProtector",
                    "There was one petrol vehicle less on the road. Cheers for a better future!",
                    "https://assets-stage.example/android/ridestories/monthly_highlights/personna_story_4x/4X_wanderer.png"),
                    null, null, null);
            // Every field is passed explicitly (Java sees only the full constructor): empty
            // countryCode, no places, the sample highlights, all flags off and no polyline.
            MonthlyHighlightContract.State state = new MonthlyHighlightContract.State("", null, null, null, null, null,
                    highlights, false, false, false, null);
            // No-op event handler, remembered across recompositions
            composer.startReplaceGroup(-1249348532);
            Object onEvent = composer.rememberedValue();
            // On first composition the slot holds the Empty marker, so the lambda is created and
            // stored; later recompositions reuse the stored instance instead of making a new one.
            if (onEvent == Composer.Companion.getEmpty()) {
                onEvent = (Function1<MonthlyHighlightContract.Event, Unit>) event -> Unit.INSTANCE;
                composer.updateRememberedValue(onEvent);
            }
            Function1 function = (Function1) onEvent;
            // Must pair with startReplaceGroup above so the remembered slot stays inside its own
            // group.
            composer.endReplaceGroup();
            MonthlyRideHighlightsKt.MonthlyRideHighlights(modifier, state, function, composer, 390);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
