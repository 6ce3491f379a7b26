/*
 * Packs many unrelated one-argument callbacks into a single Function1, so that one class can be
 * handed wherever such a callback is expected. The integer kind fixed at construction picks one
 * branch of invoke. arg1 and arg2 hold the two captured objects, and each branch casts them, and
 * the incoming value, to the types it needs. Branches run UI, navigation, database, map, raster
 * and HTTP-builder work and return Unit, except kind 9, which returns a back-stack entry or null,
 * and kind 13, which returns a Pair of score and source. Any kind outside 0 to 28 falls through to
 * cancelling a posted TaskRunnable.
 */
package androidx.lifecycle

import app.subscription.ErrorCodes
import app.subscription.LoginStatus
import android.content.Context
import android.content.res.TypedArray
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.tasks2.DispatchTask
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.material.card.MaterialCardView
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapboxMap
import com.dalsatix.MapApplicationImpl
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.auth.ReauthFragment
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment
import com.dalsatix.activities.mapmenu.OverlaySearchFragment
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.activities.onboarding.simplePages.LocationPermissionFragment
import com.dalsatix.activities.sharing.SharingInvitationFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.elementpages.ui.ElementPageFragment
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.maps.MapSource
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapModeRunnable
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import com.dalsatix.settings.ChangeEmailFragment
import app.ui2.FragmentResultHandler
import app.ui2.LocationActionsViewModel
import app.ui2.SatelliteNoticeDialog
import app.ui2.SatelliteNoticeSettings
import app.ui2.UriRouter
import app.databinding.LoginViewBindingBase
import app.download.MapSourceRowInfo
import app.download2.MapDownloadViewModel
import app.elementpage2.ElementPageViewModel
import elements.ElementType
import app.data.SwitchFunction
import routing.HttpClientConfigurer
import app.jobs.SuspendTask
import kotlin.collections.CollectionsKt
import kotlin.text.StringsKt
import app.linedraw.MapInteractionController
import app.mapmenu.ActionSourceList
import app.mapmenu.CategoryItemsSource
import app.mapmenu.MapPresetAdapter
import app.mapmenu.MapPresetSection
import app.mapmenu.MapSourceManagerAdapter
import app.mapmenu.TaskRunnable
import app.util3.AmpliEventSource
import app.util3.GeometryUtils
import app.util3.NetworkMonitor
import app.util3.TileSourceImpl
import lorrirex.LorriRexLambda
import lorrirex.NewsletterListAdapter
import okhttp3.OkHttpClient
import org.gdal.gdal.Band
import app.database.factories.MapPresetDao
import app.database.factories.MapPresetLayer
import app.database.factories.MapPresetStore
import app.database.factories.MapQueryFunction
import raster.PropertyBuilder
import app.auth.ReauthBypassOption
import satellite.SatelliteNoticeCheck
import app.sections.SectionAdapter
import app.sharing2.ShareResult
import app.mapsource.base.MapSourceGroup

/**
 * Several single-argument callbacks merged into one class; [kind] selects which body runs.
 */
class j1_2: Function1<Any?, Any?> {
    /**
     * Values 0 through 28 each have their own branch in invoke. Every other value, negative ones
     * included, reaches the final branch.
     */
    val kind: Int
    /**
     * Read in invoke as b1 and cast there to whatever type the chosen branch expects. A wrong
     * pairing of kind and arg1 therefore throws ClassCastException only when the callback is
     * invoked, not when it is built.
     */
    val arg1: Any?
    val arg2: Any?

    constructor(kind: Int, arg1: Any?, arg2: Any?) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * The assignments cross over: the first function lands in arg2 and the second in arg1. Kinds
     * 19 and 24 invoke arg2 first and arg1 second, so with this constructor `function` runs before
     * `function1`.
     */
    constructor(
        function: Function1<Any?, Any?>,
        function1: Function1<Any?, Any?>,
        kind: Int
    ) {
        this.kind = kind
        arg2 = function
        arg1 = function1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Both fields are read once into locals. In every branch below, c1 means arg2 and b1 means
        // arg1.
        val c1 = arg2
        val b1 = arg1
        when (kind) {
            // Kind 0 maps the incoming value through the arg2 function and stores the result with
            // arg1's setValue. For example, a doubling function turns an incoming 3 into a stored
            // 6.
            0 -> {
                (b1 as gt.i0_2<Any?>).setValue(
                    (c1 as Function1<Any?, Any?>)
                        .invoke(value)
                )
                return Unit
            }

            // Kind 1 forwards the value into the arg1 holder only when flag.a forces it, or when
            // the value differs from what the holder already has.
            1 -> {
                val observable = b1 as gt.i0_2<Any?>
                val flag = c1 as kotlin.jvm.internal.a0_2
                val current: Any? = observable.value
                // The update passes when flag.a is true, when the current value is null and the
                // new one is not, or when the current value is non-null and not equal to the new
                // one. A null after a null is dropped, and so is "x" after an equal "x".
                if (flag.a || current == null && value != null || current != null && current != value) {
                    // The flag is cleared before setValue, so the forced path fires at most once
                    // per flag object. Later calls rely only on the value comparison.
                    flag.a = false
                    observable.setValue(value)
                }
                return Unit
            }

            // Kind 2 first hides the drawer whose tag is the view model's mapTitle, if that title
            // and drawer exist. It then queues a map-mode change centred on the captured location.
            2 -> {
                val viewModel = b1 as LocationActionsViewModel
                val location = c1 as Location
                val mainMapBehavior = value as MainMapBehavior
                val title = viewModel.mapTitle
                if (title != null) {
                    val fragment = viewModel.app.mainActivity
                        .findDrawerByTag(title)
                    if (fragment != null) {
                        fragment.hide(true)
                    }
                }
                val point = GeometryUtils
                    .toPoint(location)
                val eventSource =
                    AmpliEventSource.DISAMBIGUATION_DRAWER
                // The change is wrapped in a MapModeRunnable, with the disambiguation drawer as
                // its event source, and deferred through runWhenFragmentReady rather than run
                // immediately.
                mainMapBehavior.runWhenFragmentReady(
                    MapModeRunnable(
                        mainMapBehavior,
                        eventSource,
                        point,
                        0
                    )
                )
                return Unit
            }

            // Kind 3 routes a URI by its path segments. Index 1 is read unconditionally, so a URI
            // with fewer than two path segments throws IndexOutOfBoundsException here.
            3 -> {
                val uri = b1 as Uri
                val navigator = (c1 as UriRouter).hikeSearchUriHandler
                // Passed unchanged as the eleventh constructor argument of every OsmElementModel
                // built below.
                var l: Long? = -1L
                val pathSegments = uri.pathSegments
                val s = pathSegments[1]
                val s1: String?
                if (TextUtils.isDigitsOnly(s)) {
                    navigator.openElementById(s.toLong())
                } else if (kotlin.text.a0_2.l(s, "poi", true)) {
                    s1 = UriRouter.joinLowerSegments(
                        2,
                        pathSegments
                    )
                    if (s1 != null) {
                        navigator.openElement(
                            OsmElementModel(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                l,
                                null,
                                null,
                                null,
                                s1,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ElementType.POI,
                                null,
                                null,
                                null
                            )
                        )
                    }
                } else if (kotlin.text.a0_2.l(
                        s,
                        "trail",
                        true
                    )
                ) {
                    s1 = UriRouter.joinLowerSegments(
                        2,
                        pathSegments
                    )
                    if (s1 != null) {
                        navigator.openElement(
                            OsmElementModel(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                l,
                                null,
                                null,
                                null,
                                s1,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ElementType.TRAIL,
                                null,
                                null,
                                null
                            )
                        )
                    }
                } else if (pathSegments.size == 2) {
                    // A URI that no earlier branch took and has exactly two segments opens as a
                    // COUNTRY element, joined from index 1. Three segments give STATE below, and
                    // four or more give OTHER. For example, ["x", "a", "b"] yields a STATE element
                    // built from the joined segments.
                    s1 = UriRouter.joinLowerSegments(
                        1,
                        pathSegments
                    )
                    s1?.let {
                        navigator.openElement(
                            OsmElementModel(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                l,
                                null,
                                null,
                                null,
                                it,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ElementType.COUNTRY,
                                null,
                                null,
                                null
                            )
                        )
                    }
                } else if (pathSegments.size == 3) {
                    s1 = UriRouter.joinLowerSegments(
                        1,
                        pathSegments
                    )
                    s1?.let {
                        navigator.openElement(
                            OsmElementModel(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                l,
                                null,
                                null,
                                null,
                                it,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ElementType.STATE,
                                null,
                                null,
                                null
                            )
                        )
                    }
                } else {
                    // Four or more segments that no earlier branch claimed end here as
                    // ElementType.OTHER. The join starts at index 1, as it does for the country
                    // and state cases.
                    s1 = UriRouter.joinLowerSegments(
                        1,
                        pathSegments
                    )
                    s1?.let {
                        navigator.openElement(
                            OsmElementModel(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                l,
                                null,
                                null,
                                null,
                                it,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ElementType.OTHER,
                                null,
                                null,
                                null
                            )
                        )
                    }
                }
                return Unit
            }

            // Kind 4 shows or withdraws the satellite notice dialog, and acts only while
            // lazyNoticeEnabled holds true. When it is false, nothing happens.
            4 -> {
                val satelliteNoticeCheck = b1 as SatelliteNoticeCheck
                val activity = c1 as MainActivity
                val supportFragmentManager: FragmentManager =
                    activity.supportFragmentManager
                val settings: SatelliteNoticeSettings =
                    satelliteNoticeCheck.settings
                if (settings.lazyNoticeEnabled.value as Boolean) {
                    // The existing dialog is looked up by the class's simple name. The same string
                    // is passed to F when a new dialog is requested, so the lookup and the request
                    // share one tag.
                    val fragment: Fragment? =
                        supportFragmentManager.findFragmentByTag(
                            SatelliteNoticeDialog::class.simpleName
                        )
                    var dialog: SatelliteNoticeDialog? =
                        fragment as? SatelliteNoticeDialog
                    // To show the notice, the milliseconds since the stored notice time (0 when
                    // unset) must exceed lazyNoticeUrl, and the network monitor must report
                    // satellite. For example, with a stored time of 1,000,000, a current time of
                    // 1,400,000 and a threshold of 300,000, the gap of 400,000 passes.
                    if ((settings.lazyNoticeEnabled.value as Boolean) && System.currentTimeMillis() - settings.settingsController.getLong(
                            settings.settingsKeys.satelliteNoticeTimeKey.value as String,
                            0L
                        ) > (settings.lazyNoticeUrl.value as Number).toLong() && (
                                satelliteNoticeCheck.networkMonitor as NetworkMonitor
                                ).isSatellite()
                    ) {
                        // A new dialog is requested from dialogProvider only when the tag lookup
                        // found none.
                        if (dialog == null) {
                            (satelliteNoticeCheck.dialogProvider.get() as SatelliteNoticeDialog)
                                .F(
                                    supportFragmentManager,
                                    SatelliteNoticeDialog::class.simpleName
                                )
                        }
                    } else if (dialog != null) {
                        // When the show condition fails, a found dialog is acted on only if it is
                        // still added and not detached. Otherwise it is set to null and left
                        // alone.
                        if (!dialog.isAdded || dialog.isDetached) dialog =
                            null
                        if (dialog != null) {
                            // autoDismissed is already true by the time y() is called on the
                            // dialog.
                            dialog.autoDismissed = true
                            dialog.y()
                        }
                    }
                }
                return Unit
            }

            // Kind 5 enables the login view's second button only when the reauth fragment's bypass
            // option is SNOOZE and the incoming Boolean is true. Any other option, or false,
            // disables it. Y() is called on the view either way.
            5 -> {
                val loginView = b1 as LoginViewBindingBase
                val fragment = c1 as ReauthFragment
                val enabled = value as Boolean
                loginView.setSecondButtonEnabled(fragment.bypassOption == ReauthBypassOption.SNOOZE && enabled)
                loginView.Y()
                return Unit
            }

            // Kind 6 passes two MapQueryFunction objects carrying presetId, with second arguments
            // 7 and 5, to d4_2.L with the same false and true flags. The first goes against the
            // preset store's database and the second against presetDao.roomDatabase, in that
            // order.
            6 -> {
                val presetDao = b1 as MapPresetDao
                val presetId = c1 as String
                val store = presetDao.database.mapPresetStore()
                d4_2.L(
                    store.database,
                    false,
                    true,
                    MapQueryFunction(
                        presetId,
                        7
                    )
                )
                d4_2.L(
                    presetDao.roomDatabase,
                    false,
                    true,
                    MapQueryFunction(
                        presetId,
                        5
                    )
                )
                return Unit
            }

            // Kind 7 passes the incoming connection, then the captured layer, to the store's
            // queries.t.
            7 -> {
                val store = b1 as MapPresetStore
                val layer = c1 as MapPresetLayer
                val connection =
                    value as b3.a_2
                store.queries.t(
                    connection,
                    layer
                )
                return Unit
            }

            // Kind 8 fills navigation options. Fields f and g are copied from an h2.d_2 whose a
            // and b start at -1 and are then passed through SwitchFunction(11). Fields h and i are
            // set to -1 directly.
            8 -> {
                val destination =
                    b1 as h2.b0_2
                val controllerState = (c1 as h2.f0_2).b
                val navOptions = value as h2.j0_2

                val animBuilder = SwitchFunction(11)
                val animFields = h2.d_2()
                animFields.a = -1
                animFields.b = -1
                animBuilder.invoke(animFields)

                val fields = navOptions.a

                fields.f = animFields.a
                fields.g = animFields.b
                fields.h = -1
                fields.i = -1
                // The loop runs only for an h2.d0_2 destination. It walks the sequence from
                // nq.o_2.e, and reaching a node equal to the controller's current entry's c stops
                // it without touching d or e.
                if (destination is h2.d0_2) {
                    val iterator =
                        nq.o_2.e(
                            destination,
                            SwitchFunction(
                                16
                            )
                        )
                            .iterator()
                    while (true) {
                        // Only when the sequence runs out with no match are navOptions.d and
                        // navOptions.e set. d comes from the value read through d4_2.p on the
                        // controller state, and e from a fresh h2.u0 after SwitchFunction(12) has
                        // run on it.
                        if (!iterator.hasNext()) {
                            val startId =
                                d4_2.p(controllerState.g()).b.a
                            val popUpTo = SwitchFunction(12)
                            navOptions.d = startId
                            val popUpToBuilder = h2.u0()
                            popUpTo.invoke(popUpToBuilder)
                            navOptions.e = popUpToBuilder.a
                            break
                        }
                        val node = iterator.next() as h2.b0_2
                        val currentEntry = controllerState.f()
                        if (node == currentEntry?.c) {
                            break
                        }
                    }
                }

                return Unit
            }

            // Kind 9 returns data rather than Unit: the original entry, a new entry, or null.
            9 -> {
                val navigator = b1 as h2.s0_2
                val navOptions = c1 as h2.i0_2
                val backStackEntry =
                    value as h2.m_2
                val entryDestination = backStackEntry.b
                val entryState = backStackEntry.i
                // A null entry destination, or a null result from navigator.c, yields null. If
                // navigator.c returns a destination equal to the entry's own, the original entry
                // is returned unchanged. Any other destination gets a new entry from
                // navigator.b().b, built with navigated.a applied to entryState.a().
                if (entryDestination != null) {
                    val navigated = navigator.c(
                        entryDestination,
                        entryState.a(),
                        navOptions
                    )
                    if (navigated != null) {
                        if (navigated == entryDestination) {
                            return backStackEntry
                        }
                        return navigator.b().b(
                            navigated,
                            navigated.a(
                                entryState.a()
                            )
                        )
                    }
                }
                return null
            }

            // Kind 10 always hands the list to the adapter first. Only a non-empty list also
            // passes a SuspendTask, wrapping LorriRexLambda(fragment, 1), to vq.f0_2.x with the
            // fragment's activity coroutine scope. An empty list only updates the adapter.
            10 -> {
                val adapter = b1 as NewsletterListAdapter
                val fragment = c1 as LorriRexFragment
                val list = value as List<*>
                adapter.b(list)
                if (!list.isEmpty()) {
                    val onShown = LorriRexLambda(
                        fragment,
                        1
                    )
                    val scope = fragment.activityDefaultCoroutineScope
                    vq.f0_2.x(
                        scope,
                        null,
                        null,
                        SuspendTask(
                            fragment,
                            onShown,
                            null,
                            6
                        ),
                        3
                    )
                }
                return Unit
            }

            // Kind 11 handles a change-email result. The loading indicator is hidden first (8 is
            // View.GONE), on success and failure alike.
            11 -> {
                val fragment = b1 as ChangeEmailFragment
                val inflater = c1 as LayoutInflater
                val loginstatus = value as LoginStatus
                val email: String? = loginstatus.email
                val errorCode = loginstatus.errorCode
                fragment.binding.loadingIndicator
                    .visibility = 8
                // A non-null email that differs from oldEmail counts as success. Both inputs are
                // cleared, the email is passed to MapApplicationImpl, the activity pops back to
                // the map if it is a MainActivity, and the branch returns without any error
                // dialog.
                if (email != null) {
                    val oldEmail = fragment.oldEmail
                    if (email != oldEmail) {
                        fragment.binding.emailInput.setText("")
                        fragment.binding.passwordInput.setText("")
                        val applicationContext =
                            fragment.binding.layoutRoot.context.applicationContext
                        applicationContext as MapApplicationImpl
                        MapApplicationImpl.setZendeskIdentity(email)
                        val activity = fragment.activity
                        (activity as? MainActivity)?.popToMapIfNeeded()
                        return Unit
                    }
                }
                // An error dialog appears only for a positive code. A null, zero or negative code,
                // including the case of an email equal to oldEmail, ends silently.
                if (errorCode != null && errorCode > 0) {
                    val dialogBuilder = x8.b_2(
                        inflater.context,
                        0
                    )
                    dialogBuilder.t(R.string.error)
                    val codes = ErrorCodes.errorCodes
                    var integer: Int?
                    val code = errorCode.toInt()
                    // The first stage maps codes to messages. Traced: 1000 gives login_successful,
                    // 1020 user_not_found, 1030 and 1031 keep the error_email_in_use default, 1050
                    // too_many_devices, and 1070 invalid_email_address. Any other code leaves
                    // integer null.
                    integer = R.string.error_email_in_use
                    var messageRes = R.string.error_too_many_devices
                    if (code != 1000) {
                        if (code != 1020) {
                            if (code != 1050) {
                                if (code != 1070) {
                                    if (code != 1030 && code != 1031) integer = null
                                } else {
                                    integer = R.string.error_invalid_email_address
                                }
                            } else {
                                integer = R.string.error_too_many_devices
                            }
                        } else {
                            integer = R.string.error_user_not_found
                        }
                    } else {
                        integer = R.string.login_successful
                    }
                    // The second stage sees only codes the first stage left null: 1040 gives
                    // incorrect_password, and 1045 and 1071 give invalid_credentials.
                    if (integer != null) {
                        messageRes = integer
                    } else if (code != 1040) {
                        if (code != 1045 && code != 1071) {
                            integer = null
                        } else {
                            integer = R.string.error_invalid_credentials
                        }
                    } else {
                        integer = R.string.error_incorrect_password
                    }
                    // A code still unmatched, such as 1234, falls to error_unknown. Code 1050
                    // never reaches that else, because the first stage already set integer for it.
                    if (integer != null) {
                        messageRes = integer
                    } else if (code != 1050) {
                        messageRes = R.string.error_unknown
                    }
                    dialogBuilder.o(messageRes)
                    dialogBuilder.c().show()
                }
                return Unit
            }

            // Kind 12 puts the group's title into a bundle under CATEGORY_TITLE and hands it, with
            // the action_source_list id, to the category source's navController.h.
            12 -> {
                val group = b1 as MapSourceGroup
                val itemsSource = c1 as CategoryItemsSource
                val title = group.title
                ActionSourceList(title)
                val bundle = Bundle()
                bundle.putString("CATEGORY_TITLE", group.title)
                itemsSource.navController.h(
                    R.id.action_source_list,
                    bundle
                )
                return Unit
            }

            // Kind 13 scores a map source against the search terms and returns Pair(score, source)
            // for ranking.
            13 -> {
                val searchTerms: List<String> =
                    b1 as List<String>
                val fragment = c1 as LayerSearchResultsFragment
                val source = value as MapSource
                var totalScore = 0
                // For each term, every field the helpers match adds one point. The fields are the
                // a0_2.s check on title, then StringsKt.F on title, subtitle, keywords, category
                // name and attribution, plus one for a matching alias. Null fields add nothing.
                for (term in searchTerms) {
                    val title = source.title
                    var score = if (title != null && kotlin.text.a0_2.s(title, term, true)) 1 else 0
                    val title2 = source.title
                    if (title2 != null) {
                        if (StringsKt.F(title2, term, true)) {
                            score++
                        }
                    }
                    val subtitle = source.subtitle
                    if (subtitle != null) {
                        if (StringsKt.F(subtitle, term, true)) {
                            score++
                        }
                    }
                    val keywords = source.keywords
                    if (keywords != null) {
                        if (StringsKt.F(keywords, term, true)) {
                            score++
                        }
                    }
                    // The category name is looked up in the fragment's sourceCategoryNames, keyed
                    // by the source object itself. A null map or a missing entry adds nothing.
                    val map = fragment.sourceCategoryNames
                    if (map != null) {
                        val categoryName =
                            map.get(source) as String?
                        if (categoryName != null) {
                            if (StringsKt.F(categoryName, term, true)) {
                                score++
                            }
                        }
                    }
                    val attribution = source.attribution
                    if (attribution != null) {
                        if (StringsKt.F(attribution, term, true)) {
                            score++
                        }
                    }
                    // Aliases are keyed by the source's unique tile cache key instead. Each alias
                    // is tested with StringsKt.F in both directions between term and alias.
                    val map1 = fragment.sourceAliases
                    var aliases: List<*>? = null
                    if (map1 != null) {
                        aliases = map1.get(source.getUniqueTileCacheKey()) as List<*>?
                    }
                    var matchedAlias: String? = null
                    if (aliases != null) {
                        for (alias in aliases) {
                            val candidate = alias as String
                            if (StringsKt.F(term, candidate, true) || StringsKt.F(
                                    candidate,
                                    term,
                                    true
                                )
                            ) {
                                matchedAlias = candidate
                                // The break caps alias credit at one point per term, however many
                                // aliases would match.
                                break
                            }
                        }
                    }
                    if (matchedAlias != null) {
                        score++
                    }
                    // Any term scoring zero returns Pair(0, source) at once, so a positive total
                    // needs every term to score. For example, terms ["lake", "shade"] scoring 2
                    // and 1 give 3, but if "shade" scores 0 the result is 0. An empty term list
                    // also gives 0.
                    if (score == 0) {
                        return Pair(0, source)
                    }
                    totalScore += score
                }
                return Pair(totalScore, source)
            }

            // Kind 14 passes the list and a new DispatchTask(fragment, 7) to the adapter's a.b. A
            // fresh task is built on every call.
            14 -> {
                val adapter = b1 as MapPresetAdapter
                val fragment = c1 as MapPresetSearchResultsFragment
                val list = value as List<*>
                val commitCallback = DispatchTask(fragment, 7)
                adapter.a.b(list, commitCallback)
                return Unit
            }

            // Kind 15 stores CollectionsKt.n0 of the incoming list as the section's presets, and
            // only after that calls rebuildItems on the section adapter.
            15 -> {
                val presetAdapter = b1 as MapPresetSection
                val sectionAdapter = c1 as SectionAdapter
                val list = value as List<*>
                val list1 = CollectionsKt.n0(list)
                presetAdapter.presets = list1
                sectionAdapter.rebuildItems()
                return Unit
            }

            // Kind 16 follows the same pattern for overlay search. The captured adapter's sources
            // are replaced, but rebuildItems is called on the fragment's own adapter.
            16 -> {
                val sourceAdapter = b1 as MapSourceManagerAdapter
                val fragment = c1 as OverlaySearchFragment
                val list = value as List<*>
                sourceAdapter.sources = CollectionsKt.n0(list)
                val adapter = fragment.adapter
                adapter.rebuildItems()
                return Unit
            }

            // Kind 17 centres the main map on a feature and zooms in relative to the current view.
            17 -> {
                val interactionController: MapInteractionController =
                    b1 as MapInteractionController
                val feature: Feature = c1 as Feature
                val mainMapBehavior = value as MainMapBehavior
                val mapboxMap: MapboxMap = interactionController.mapApplication.mainActivity.mapView
                    .getMapboxMap()
                val number = mainMapBehavior.getZoom2()
                var zoom: Double
                // The zoom is the current zoom plus 2, capped at the bounds' max zoom. With no
                // current zoom it goes straight to the max. For example, 10 with a max of 22 gives
                // 12, while 21 gives 23, capped to 22.
                if (number != null) {
                    zoom = number.toDouble() + 2
                    val maxZoom = mapboxMap.getBounds().getMaxZoom()
                    if (zoom > maxZoom) {
                        zoom = maxZoom
                    }
                } else {
                    zoom = mapboxMap.getBounds().getMaxZoom()
                }
                val point = GeometryUtils.centerOfFeature(feature)
                // resetToShowMode runs before the camera moves. The camera is built from the
                // padded builder at the feature's centre and moved with false as the second
                // argument.
                mainMapBehavior.resetToShowMode()
                mainMapBehavior.moveCamera(
                    mainMapBehavior.createPaddedCameraBuilder()
                        .center(point)
                        .zoom(zoom)
                        .build(), false
                )
                return Unit
            }

            // Kind 18 has the permission fragment advance onboarding using the captured activity.
            18 -> {
                val fragment = b1 as LocationPermissionFragment
                val activity = c1 as OnboardingActivity
                fragment.advanceOnboarding(activity)
                return Unit
            }

            // Kind 19 applies two functions to the same value: arg2 first, then arg1. A null arg2
            // is skipped and arg1 still runs.
            19 -> {
                val function = c1 as Function1<Any?, Any?>?
                val function1 = b1 as Function1<Any?, Any?>
                function?.invoke(value)
                function1.invoke(value)
                return Unit
            }

            // Kind 20 reacts to the shown element being deleted. It logs a warning, pauses the
            // main map provider, then sets a KEY_ELEMENT_DELETED result on the parent fragment
            // manager.
            20 -> {
                val fragment = b1 as ElementPageFragment
                val model = c1 as ElementModel
                ElementPageFragment.logger
                    .warn("item showing in element page fragment was deleted")
                val mainMapProvider = fragment.mainMapProvider
                mainMapProvider.pauseAll()
                val bundle = Bundle()
                // A missing osmId is sent as -1, so a receiver reading KEY_ELEMENT_ID always gets
                // a number. The type is sent as the elementType's toString.
                bundle.putLong(
                    "KEY_ELEMENT_ID",
                    model.osmId ?: -1L
                )
                bundle.putString(
                    "KEY_ELEMENT_TYPE",
                    model.elementType.toString()
                )
                fragment.parentFragmentManager.setFragmentResult(
                    "KEY_ELEMENT_DELETED",
                    bundle
                )
                return Unit
            }

            // Kind 21 takes a track-direction result that may be null. It posts an
            // androidx.car.app.utils.a_2, built from the view model, the result, the location and
            // 18, to the main activity's UI thread.
            21 -> {
                val viewModel: ElementPageViewModel =
                    b1 as ElementPageViewModel
                val location: Location = c1 as Location
                val result: TrackDirectionDownloadResult? =
                    value as TrackDirectionDownloadResult?
                viewModel.app.mainActivity.runOnUiThread(
                    androidx.car.app.utils.a_2(
                        viewModel,
                        result,
                        location,
                        18
                    )
                )
                return Unit
            }

            // Kind 22 fills raster options: the sizes come from the tile source's warped dataset,
            // the block sizes from the band, and DataType is set to "Byte". Each put takes the
            // value first and the key second.
            22 -> {
                val tileSource = b1 as TileSourceImpl
                val band = c1 as Band
                val options = value as PropertyBuilder
                val dataset = tileSource.warpedDataset
                options.put(
                    dataset.rasterXSize,
                    "RasterXSize"
                )
                val dataset2 = tileSource.warpedDataset
                options.put(
                    dataset2.rasterYSize,
                    "RasterYSize"
                )
                options.put("Byte", "DataType")
                options.put(
                    band.xSize,
                    "BlockXSize"
                )
                options.put(
                    band.ySize,
                    "BlockYSize"
                )
                return Unit
            }

            // Kind 23 registers a FragmentResultHandler(builder, 4) through h on the captured
            // fm.o_2, calls c() on the gm.d_2, then registers a second handler with the same
            // arguments on fm.g_2.c. The two handler objects are separate.
            23 -> {
                val stringValues =
                    b1 as fm.o_2
                val content =
                    c1 as gm.d_2
                val builder = value as fm.n_2
                stringValues.h(
                    FragmentResultHandler(
                        builder,
                        4
                    )
                )
                content.c()
                val defaults =
                    fm.g_2.c
                defaults.h(
                    FragmentResultHandler(
                        builder,
                        4
                    )
                )
                return Unit
            }

            // Kind 24 configures one OkHttpClient.Builder in two passes: the arg2 function first,
            // then the HttpClientConfigurer. The configurer's calls therefore come last.
            24 -> {
                val function = c1 as Function1<Any?, Any?>
                val configurer = b1 as HttpClientConfigurer
                val builder = value as OkHttpClient.Builder
                function.invoke(builder)
                configurer.invoke(builder)
                return Unit
            }

            // Kind 25 reports the outcome of a sharing invitation. A null result does nothing at
            // all.
            25 -> {
                val fragment = b1 as SharingInvitationFragment

                val context = c1 as Context
                val sharedResult: ShareResult? = value as ShareResult?
                if (sharedResult != null) {
                    val binding = fragment.binding
                    binding.searchBar.visibility = 8
                    val failedCount = sharedResult.failedCount
                    // With zero sent and zero failed, a short no-recipients toast appears. Any
                    // failure gives a long toast with the failed and sent counts, for example 2
                    // failed and 5 sent. Otherwise a short success toast appears and the filter
                    // input is cleared. A Toast duration of 0 is LENGTH_SHORT and 1 is
                    // LENGTH_LONG.
                    if (failedCount == 0 && sharedResult.sentCount == 0) {
                        Toast.makeText(
                            context,
                            R.string.sharing_invitation_no_recipients,
                            0
                        )
                            .show()
                    } else if (failedCount > 0) {
                        val message =
                            fragment.getString(
                                R.string.sharing_invitation_send_failure,
                                failedCount,
                                sharedResult.sentCount
                            )
                        Toast.makeText(context, message, 1).show()
                    } else {
                        Toast.makeText(
                            context,
                            R.string.sharing_invitation_send_success,
                            0
                        ).show()
                        val binding2 = fragment.binding
                        val text: Editable? = binding2.filterInput.text
                        text?.clear()
                    }
                    // Posting null resets invitationResult. Because a null result is ignored
                    // above, a later delivery of the cleared value shows nothing.
                    fragment
                        .viewModel.invitationResult.postValue(null)
                }
                return Unit
            }

            // Kind 26 styles a holder from a TypedArray by index: 3 for b's text, 2 for h and m, 7
            // for d, e and f, and 1 for the divider colour. getColorStateList returns null for an
            // index the array does not define.
            26 -> {
                val holder = b1 as vc.c_2
                val context = c1 as Context
                val foreground = value as TypedArray
                holder.b.setTextColor(
                    foreground.getColorStateList(
                        3
                    )
                )
                holder.h.setTextColor(
                    foreground.getColorStateList(
                        2
                    )
                )
                holder.m.setTextColor(
                    foreground.getColorStateList(
                        2
                    )
                )
                val divider: View =
                    holder.i
                // When index 1 is not defined, getColor returns the fallback from u3.p_2.C. That
                // fallback is computed from the description-divider attribute, the context and the
                // light divider resource colour.
                divider.setBackgroundColor(
                    foreground.getColor(
                        1,
                        u3.p_2.C(
                            R.attr.aboutLibrariesDescriptionDivider,
                            context,
                            context.getColor(
                                R.color.about_libraries_dividerLight_openSource
                            )
                        )
                    )
                )
                holder.d.setTextColor(
                    foreground.getColorStateList(
                        7
                    )
                )
                holder.e.setTextColor(
                    foreground.getColorStateList(
                        7
                    )
                )
                holder.f.setTextColor(
                    foreground.getColorStateList(
                        7
                    )
                )
                return Unit
            }

            // Kind 27 styles a card holder: index 0 for the card background, 6 for d's text, 5 for
            // e, h, m and n, and 4 for both dividers, f and i. Each colour fallback is computed
            // through u3.p_2.C.
            27 -> {
                val holder = b1 as vc.g_2
                val context = c1 as Context
                val foreground = value as TypedArray
                val card: MaterialCardView = holder.a
                card.setCardBackgroundColor(
                    foreground.getColor(
                        0,
                        u3.p_2.C(
                            R.attr.aboutLibrariesCardBackground,
                            context,
                            context.getColor(
                                R.color.about_libraries_card
                            )
                        )
                    )
                )
                // holder.b is given the card's rippleColor after the background colour has been
                // set.
                holder.b = holder.a.rippleColor
                holder.d.setTextColor(
                    foreground.getColorStateList(
                        6
                    )
                )
                holder.e.setTextColor(
                    foreground.getColorStateList(
                        5
                    )
                )
                val divider: View = holder.f
                divider.setBackgroundColor(
                    foreground.getColor(
                        4,
                        u3.p_2.C(
                            R.attr.aboutLibrariesOpenSourceDivider,
                            context,
                            context.getColor(
                                R.color.about_libraries_dividerLight_openSource
                            )
                        )
                    )
                )
                holder.h.setTextColor(
                    foreground.getColorStateList(
                        5
                    )
                )
                val bottomDivider: View = holder.i
                bottomDivider.setBackgroundColor(
                    foreground.getColor(
                        4,
                        u3.p_2.C(
                            R.attr.aboutLibrariesOpenSourceDivider,
                            context,
                            context.getColor(
                                R.color.about_libraries_dividerLight_openSource
                            )
                        )
                    )
                )
                holder.m.setTextColor(
                    foreground.getColorStateList(
                        5
                    )
                )
                holder.n.setTextColor(
                    foreground.getColorStateList(
                        5
                    )
                )
                return Unit
            }

            // Kind 28 fills the save screen's title and preview image from the enabled download
            // rows.
            28 -> {
                val downloadViewModel: MapDownloadViewModel =
                    b1 as MapDownloadViewModel
                val fragment = c1 as SaveObjectFragment
                val titles = ArrayList<String>()
                val infos =
                    downloadViewModel.downloadInfos.value as List<*>?

                var source: MapSource? = null
                // Only rows with enabled set count. Null titles are skipped, yet the first enabled
                // row still supplies source even when its title is null.
                if (infos != null) {
                    val enabledInfos = ArrayList<Any?>()
                    for (info in infos) {
                        if ((info as MapSourceRowInfo).enabled) {
                            enabledInfos.add(info)
                        }
                    }
                    var index = 0
                    for (item in enabledInfos) {
                        val rowInfo = item as MapSourceRowInfo
                        val title: String? = rowInfo.source.title
                        if (title != null) {
                            titles.add(title)
                        }
                        if (index == 0) {
                            source = rowInfo.source
                        }
                        index++
                    }
                }

                var s: String? = null
                // CollectionsKt.R receives the titles and ", " only when at least one title was
                // collected. Otherwise s stays null and the title falls back to no_maps_selected,
                // as it also does when downloadInfos is null.
                if (!titles.isEmpty()) {
                    s = CollectionsKt.R(
                        titles,
                        ", ",
                        null,
                        null,
                        null,
                        62
                    )
                }

                if (s != null && s.length != 0) {
                    val binding = fragment.binding
                    binding.titleView.text = s
                } else {
                    val binding = fragment.binding
                    binding.titleView.text =
                        fragment.getString(R.string.no_maps_selected)
                }
                // With no enabled row, source is null, so iconResId and imageUrl are null too. A
                // null or empty previewUrl falls back to getThumbnailUrl(48, 48).
                val iconResId: Int? = source?.getIconResId()
                var imageUrl: String? = source?.previewUrl
                if (imageUrl == null || imageUrl.length == 0) {
                    imageUrl = source?.getThumbnailUrl(48, 48)
                }
                val binding2 = fragment.binding
                val view: ImageView = binding2.mapPreview
                val imageLoader = i4.s_2.a(
                    view.context
                )
                val requestBuilder = u4.f_2(view.context)
                requestBuilder.c = imageUrl
                u4.l_2.d(requestBuilder, view)
                // The icon resource is added to the request only when it is present and not -1.
                if (iconResId != null && iconResId != -1) {
                    u4.l_2.c(requestBuilder, iconResId)
                }
                val request = requestBuilder.b()
                (imageLoader as i4.q_2).b(request)
                return Unit
            }

            else -> {
                // Every kind not handled above lands here, and removeCallbacks is called on
                // handlerContext.c with the captured TaskRunnable.
                val handlerContext = b1 as wq.d_2
                val runnable: TaskRunnable =
                    c1 as TaskRunnable
                handlerContext.c.removeCallbacks(runnable)
                return Unit
            }
        }
    }
}
