/*
 * Gathers static helpers for an Android Compose app: an HTTP Cache-Control parser, a certificate
 * pin hash, modifier builders, camera mode queries, a sorted hash-array lookup and several
 * composable pieces for a location list. The composables share one pattern: open a group on the
 * Composer, fold any per-parameter change bits into a dirty mask, then either run the body or call
 * skipToGroupEnd. Each then closes with endRestartGroup and stores a restart object built from the
 * original arguments. LocationRow drives most of the UI path, calling ShimmerPlaceholder and
 * SelectedIndicator and reading the static trailingIconContent lambda. SelectedIndicator caches
 * its check-circle vector in AppIcons.checkCircle, and the three camera mode-list getters share
 * one fallback rule.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.text.TextPaint;
import android.view.KeyEvent;

import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Declares only static fields and methods; being abstract, it cannot be instantiated directly, so
 * every member is reached through the class name.
 */
public abstract class BridgeUtils {
    public static final String versionName = "oldi-bridge/1.0.0";

    /**
     * Both icon sizes hold 24, so code choosing between defaultIconSize and largeIconSize gets the
     * same value either way.
     */
    public static final float defaultIconSize = 24.0f;
    public static final float largeIconSize = 24.0f;

    public static final SlotMarker emptyMarker = new SlotMarker(14);
    public static final SlotMarker secondaryMarker = new SlotMarker(14);

    /**
     * Shared content lambdas: trailingIconContent fills the more button in LocationRow and
     * unselectedIndicatorContent fills the empty circle in SelectedIndicator, so every row reuses
     * these same two instances instead of building new ones per composition.
     */
    public static final ComposableLambda trailingIconContent = new ComposableLambda(-1845591862, new BridgeLambdas(23));
    public static final ComposableLambda unselectedIndicatorContent = new ComposableLambda(-2024935949, new BridgeLambdas(24));
    public static final ak sharedInstance = new ak();

    /**
     * One zero-length array shared by every caller; since it has no elements, sharing it cannot
     * carry state from one user to another.
     */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * contentColorRole is the same OnSurface role as onSurfaceRole, so the two names give
     * identical results wherever they are read.
     */
    public static final ColorRole onSurfaceRole = ColorRole.OnSurface;
    public static final ColorRole contentColorRole = onSurfaceRole;
    public static final float smallSize = 20.0f;
    public static final ColorRole primaryRole = ColorRole.Primary;
    public static final float largeSize = 40.0f;
    public static final ColorRole onSurfaceVariantRole = ColorRole.OnSurfaceVariant;

    /**
     * Five named Symbol sentinels, all built with the same second argument; they differ in name
     * and each is its own object, so a check against one does not match another.
     */
    public static final Symbol stateReg = new Symbol("STATE_REG", 3);
    public static final Symbol stateCompleted = new Symbol("STATE_COMPLETED", 3);
    public static final Symbol stateCancelled = new Symbol("STATE_CANCELLED", 3);
    public static final Symbol noResult = new Symbol("NO_RESULT", 3);
    public static final Symbol paramClause0 = new Symbol("PARAM_CLAUSE_0", 3);
    /**
     * A plain Object with no state of its own, suited to serve as a shared monitor.
     */
    public static final Object lock = new Object();
    public static final vd sharedValue = new vd(1022);

    /**
     * Appends a HandlerPairElement with null in its first slot and provider in its second, placing
     * it after everything modifier already holds in the chain.
     */
    public static final ModifierChain provideValue(ModifierChain modifier, Function1<Object, Object> provider) {
        return modifier.then(new HandlerPairElement(null, provider));
    }

    public static CacheControl parseCacheControl(Headers headers) {
        // Dereferences headers first, so a null argument fails with NullPointerException before
        // any parsing starts.
        headers.getClass();
        int size = headers.size();
        boolean canUseHeaderValue = true;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        // -1 marks a numeric directive that never appeared; each numeric field keeps it unless its
        // directive is parsed.
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        for (int index = 0; index < size; index++) {
            String name = headers.name(index);
            String value = headers.value(index);
            // Only the first Cache-Control value is remembered; a second one still has its
            // directives parsed but marks the stored text unusable.
            if (name.equalsIgnoreCase("Cache-Control")) {
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    canUseHeaderValue = false;
                }
            } else if (!name.equalsIgnoreCase("Pragma")) {
                continue;
            } else {
                canUseHeaderValue = false;
            }
            // pos walks the value one directive at a time; each pass leaves pos past the
            // directive's delimiter or parameter, so the loop ends once the whole value is
            // consumed.
            int pos = 0;
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                // Finds the end of the directive name: the first '=', ',' or ';' at or after pos,
                // or the end of the value.
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (StringsKt.contains("=,;", value.charAt(tokenEnd), false)) {
                        break;
                    }
                    tokenEnd++;
                }
                // The directive name is trimmed, so "  public" and "public" match the same branch
                // below.
                String directive = StringsKt.trim(value.substring(pos, tokenEnd)).toString();
                String parameter;
                // Only an '=' leads into parameter parsing; a ',' or ';' or the end of the value
                // means the directive has no parameter.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    tokenEnd++;
                    byte[] emptyBytes = HeaderValues.EMPTY_BYTES;
                    int length2 = value.length();
                    // Skips spaces and tabs after '=', so "max-age = 60" and "max-age=60" yield
                    // the same parameter.
                    while (true) {
                        if (tokenEnd >= length2) {
                            tokenEnd = value.length();
                            break;
                        }
                        char charAt = value.charAt(tokenEnd);
                        if (charAt != ' ' && charAt != '\t') {
                            break;
                        }
                        tokenEnd++;
                    }
                    // A quoted parameter is taken verbatim up to the next double quote, without
                    // trimming, and pos moves just past that quote. For max-age="60", public the
                    // parameter is 60 and pos lands on the comma; the next pass reads an empty
                    // directive name, which matches nothing, and steps over the comma before
                    // reaching public.
                    if (tokenEnd < value.length() && value.charAt(tokenEnd) == '\"') {
                        tokenEnd++;
                        int closingQuote = StringsKt.indexOf(value, '\"', tokenEnd, false);
                        parameter = value.substring(tokenEnd, closingQuote);
                        pos = closingQuote + 1;
                    } else {
                        // A bare parameter runs up to the next ',' or ';' and is trimmed; pos
                        // stops on that delimiter, which the next pass reads as an empty directive
                        // and steps over.
                        int length3 = value.length();
                        pos = tokenEnd;
                        while (true) {
                            if (pos >= length3) {
                                pos = value.length();
                                break;
                            }
                            if (StringsKt.contains(",;", value.charAt(pos), false)) {
                                break;
                            }
                            pos++;
                        }
                        parameter = StringsKt.trim(value.substring(tokenEnd, pos)).toString();
                    }
                } else {
                    // With no '=', the delimiter at tokenEnd is stepped over and the next
                    // directive starts right after it; at the end of the value this puts pos one
                    // past the length, which still ends the loop.
                    tokenEnd++;
                    pos = tokenEnd;
                    parameter = null;
                }
                // Names match ignoring case, and a directive matching none of the branches, such
                // as stale-while-revalidate, is read and then ignored.
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    // The parameter, null when the directive had no '=', goes to
                    // HeaderValues.toNonNegativeInt with -1 as the fallback argument.
                    maxAgeSeconds = HeaderValues.toNonNegativeInt(parameter, -1);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = HeaderValues.toNonNegativeInt(parameter, -1);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    // max-stale passes Integer.MAX_VALUE instead of -1 as the fallback, while a
                    // max-stale that never appears leaves the field at -1.
                    maxStaleSeconds = HeaderValues.toNonNegativeInt(parameter, Integer.MAX_VALUE);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = HeaderValues.toNonNegativeInt(parameter, -1);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }
        if (!canUseHeaderValue) {
            headerValue = null;
        }
        return new CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue);
    }

    /**
     * Returns "sha256/" followed by the Base64 of the SHA-256 digest of the certificate's encoded
     * public key. The digest is 32 bytes, which padded Base64 writes as 44 characters, so a padded
     * result is 51 characters long.
     */
    public static String pinSha256(X509Certificate certificate) throws NoSuchAlgorithmException {
        ByteString companion = ByteString.EMPTY;
        byte[] encoded = certificate.getPublicKey().getEncoded();
        // Key.getEncoded returns null for a key that does not support encoding; this dereference
        // turns that into a NullPointerException before any hashing.
        encoded.getClass();
        int length = encoded.length;
        // Checks the range starting at 0 with count length against the array size before copying;
        // here it covers the whole array.
        ByteRanges.checkOffsetAndCount(encoded.length, 0L, length);
        // copyOfRange hands ByteString a fresh copy, so later writes to the encoded array cannot
        // change the bytes being hashed.
        return "sha256/" + new ByteString(ArraysKt.copyOfRange(encoded, 0, length)).digest("SHA-256").base64();
    }

    /**
     * Registers an activity-result launcher for contract, keyed by a string kept through
     * rememberSaveable so the same registry key comes back when saved state is restored. The
     * launcher, its holder and the registering effect sit in remembered slots read in a fixed
     * order on every pass, so adding or reordering rememberedValue calls here would hand each one
     * the wrong slot. Returns the remembered launcher when an owner is found.
     */
    public static final ActivityResultLauncher rememberResultRegistry(ActivityResultContract contract, Function1<Object, Object> onResult, Composer composer) {
        RememberedStates.rememberUpdatedState(contract, composer);
        // onResult goes through the updated-state holder, so the effect keys at the disposable step leave it
        // out and a new callback does not re-register.
        MutableState currentOnResult = RememberedStates.rememberUpdatedState(onResult, composer);
        // An empty inputs array means no input ever invalidates the saved key; a new one is
        // generated only when nothing is saved or remembered yet.
        Object[] inputs = new Object[0];
        // ComposeSlots.EMPTY is what rememberedValue yields for a slot being filled for the first
        // time, so the RandomKeyFactory is made once and reused on later compositions.
        Object keyFactory = composer.rememberedValue();
        SlotMarker empty = ComposeSlots.EMPTY;
        if (keyFactory == empty) {
            keyFactory = new RandomKeyFactory(1);
            composer.updateRememberedValue(keyFactory);
        }
        String key = (String) SaveableStates.rememberSaveable(inputs, AutoSaver.INSTANCE, (NoArgFunction) keyFactory, composer, 0);
        // The owner is taken from the ActivityResultLocals.LOCAL local first. Otherwise the Context chain is unwrapped
        // through getBaseContext until an ActivityResultRegistryOwner is found.
        ActivityResultRegistryOwner registryOwner = (ActivityResultRegistryOwner) composer.consume(ActivityResultLocals.LOCAL);
        // Each branch opens a replace group with its own key, so the composer keeps the
        // local-provided case apart from the Context-search case; both are closed by the
        // end(false) call that follows.
        if (registryOwner == null) {
            composer.startReplaceGroup(1213380307);
            Context context = (Context) composer.consume(ContextLocals.LOCAL);
            // Unwrap the context until an activity result registry owner is found
            while (true) {
                // A wrapper that is not an owner is unwrapped, a wrapper that is an owner ends the
                // loop with that context, and anything that is not a ContextWrapper ends it with
                // null, even if it implements the owner interface.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ActivityResultRegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                registryOwner = (ActivityResultRegistryOwner) context;
                break;
            }
        } else {
            composer.startReplaceGroup(1213379439);
        }
        composer.end(false);
        if (registryOwner != null) {
            // The owner is cast to ComponentActivity to read its activityResultRegistry field, so
            // an owner of any other type fails here with ClassCastException.
            ActivityResultRegistry registry = ((ComponentActivity) registryOwner).activityResultRegistry;
            // The holder and the launcher are each created on the first composition only, and the
            // launcher is built around that same holder, so both stay tied to one object across
            // recompositions.
            Object holderValue = composer.rememberedValue();
            if (holderValue == empty) {
                holderValue = new ActivityResultLauncherHolder();
                composer.updateRememberedValue(holderValue);
            }
            ActivityResultLauncherHolder holder = (ActivityResultLauncherHolder) holderValue;
            Object launcherValue = composer.rememberedValue();
            if (launcherValue == empty) {
                launcherValue = new ActivityResultLauncher(holder);
                composer.updateRememberedValue(launcherValue);
            }
            ActivityResultLauncher launcher = (ActivityResultLauncher) launcherValue;
            // The non-short-circuit | runs every changed and changedInstance call on every pass,
            // keeping the composer's comparison slots in step; || would skip the later calls once
            // one reported a change.
            boolean changed = composer.changedInstance(holder) | composer.changedInstance(registry) | composer.changed(key) | composer.changedInstance(contract) | composer.changed(currentOnResult);
            Object effectValue = composer.rememberedValue();
            // The registering effect is rebuilt when the holder, registry, key, contract or
            // result-state holder changes, and on the first pass.
            if (changed || effectValue == empty) {
                effectValue = new RegisterLauncherEffect(holder, registry, key, contract, currentOnResult, 0);
                composer.updateRememberedValue(effectValue);
            }
            Function1<Object, Object> effect = (Function1<Object, Object>) effectValue;
            // The disposable wrapper is re-created only when registry, key or contract changes, so
            // an effect rebuilt for another reason is not wrapped again until one of these three
            // changes.
            boolean effectKeysChanged = composer.changed(registry) | composer.changed(key) | composer.changed(contract);
            Object disposableValue = composer.rememberedValue();
            if (effectKeysChanged || disposableValue == empty) {
                disposableValue = new DisposableEffect(effect);
                composer.updateRememberedValue(disposableValue);
            }
            DisposableEffect disposableEffect = (DisposableEffect) disposableValue;
            // The same remembered launcher instance is returned on every composition, whichever
            // effect objects were rebuilt.
            return launcher;
        }
        // With no owner anywhere, illegalState is called with this message and null is returned.
        Errors.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }

    /**
     * Binary-searches table.m, over the first table.l.length entries, for index + 1; a hit returns
     * its position, and a miss returns the insertion point where that value would go. With offsets
     * {3, 7, 10}: index 2 looks for 3 and returns 0, index 4 looks for 5, misses and returns 1,
     * and index 6 looks for 7 and returns 1.
     */
    public static final int binarySearchIndex(SegmentedBytes table, int index) {
        int[] offsets = table.m;
        int target = index + 1;
        int length = table.l.length;
        // Dereferences the offsets array so a null one fails before the search loop.
        offsets.getClass();
        int high = length - 1;
        int low = 0;
        int mid;
        while (true) {
            if (low > high) {
                mid = -low - 1;
                break;
            }
            // The unsigned shift halves low + high as an unsigned sum, so the midpoint stays
            // correct even when the sum passes Integer.MAX_VALUE.
            mid = (low + high) >>> 1;
            int value = offsets[mid];
            if (value < target) {
                low = mid + 1;
                continue;
            }
            if (value <= target) {
                break;
            }
            high = mid - 1;
        }
        if (mid >= 0) {
            return mid;
        }
        // ~mid equals -mid - 1, which undoes mid = -low - 1 and yields low, the insertion point.
        return ~mid;
    }

    /**
     * NaN leaves the paint's alpha untouched; any other value is clamped to 0..1 and scaled to
     * 0..255 with rounding, so 0.5 becomes Math.round(127.5) = 128, -0.2 becomes 0 and 1.7 becomes
     * 255.
     */
    public static final void setAlphaClamped(TextPaint textPaint, float alpha) {
        if (Float.isNaN(alpha)) {
            return;
        }
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        textPaint.setAlpha(Math.round(alpha * 255.0f));
    }

    /**
     * Builds a debug name for a continuation: a DelegatingContinuation supplies its own toString,
     * and anything else becomes its toString plus "@" plus its identity hash in hex. When that
     * toString throws, the fully qualified class name takes its place in front of the same "@" and
     * hash.
     */
    public static final String safeToString(ContinuationHandle continuation) {
        if (continuation instanceof DelegatingContinuation) {
            return ((DelegatingContinuation) continuation).toString();
        }
        Object result;
        // The string is built inside try so that a throwing toString is captured as a Failure
        // value instead of escaping; the return below then switches to the class-name form.
        try {
            result = continuation + "@" + hexIdentityHash(continuation);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (String) (Outcomes.exceptionOrNull(result) != null ? continuation.getClass().getName() + "@" + hexIdentityHash(continuation) : result);
    }

    /**
     * Shows a modal sheet, passing onDismiss as the first argument to ModalSheets.sheet along with
     * a sheet state from rememberSheetState; the body is an ActionSheetContent lambda holding both
     * flags and the five action callbacks.
     */
    public static final void ActionBar(boolean firstFlag, boolean secondFlag, NoArgFunction onDismiss, NoArgFunction onFirst, NoArgFunction onSecond, NoArgFunction onThird, NoArgFunction onFourth, NoArgFunction onFifth, Composer composer, int changed) {
        // Each callback is dereferenced up front, so a null one throws NullPointerException before
        // any group is opened.
        onDismiss.getClass();
        onFirst.getClass();
        onSecond.getClass();
        onThird.getClass();
        onFourth.getClass();
        onFifth.getClass();
        composer.startReplaceGroup(-748593228);
        // Each parameter owns a 3-bit group starting at bit 1, whose low bit means unchanged and
        // next bit means changed. onDismiss, in the third group (128 and 256), is never compared
        // here, so its state comes only from the caller's changed bits; if the caller leaves that
        // group at zero, the masked value never equals 4793490 and the body always runs.
        int dirty = changed | (composer.changed(firstFlag) ? 4 : 2) | (composer.changed(secondFlag) ? 32 : 16) | (composer.changedInstance(onFirst) ? 2048 : 1024) | (composer.changedInstance(onSecond) ? 16384 : 8192) | (composer.changedInstance(onThird) ? 131072 : 65536) | (composer.changedInstance(onFourth) ? 1048576 : 524288) | (composer.changedInstance(onFifth) ? 8388608 : 4194304);
        // 4793490 is the sum of the "unchanged" codes of all eight groups. The body is skipped
        // with skipToGroupEnd() only when every group reads unchanged and bit 0 is clear.
        if (!composer.shouldExecute(dirty & 1, (4793491 & dirty) != 4793490)) {
            composer.skipToGroupEnd();
        } else {
            // Each run builds a new ComposableLambda and ActionSheetContent carrying the current
            // flags and callbacks.
            ModalSheets.sheet(onDismiss, null, ModalSheets.rememberSheetState(composer, 6, 2), 0.0f, false, null, 0L, 0L, 0L, SheetDefaults.dragHandle, null, null, new ComposableLambda(1766494610, new ActionSheetContent(firstFlag, onFirst, onSecond, onThird, secondFlag, onFourth, onFifth)), composer, 6);
        }
        // When endRestartGroup returns a scope, its update field gets an ActionBarRestart holding
        // the original arguments and the caller's changed mask, not the computed dirty bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.update = new ActionBarRestart(firstFlag, secondFlag, onDismiss, onFirst, onSecond, onThird, onFourth, onFifth, changed);
        }
    }

    /**
     * Draws a 72-tall card clipped to 18-radius corners on the theme's container color with a
     * 1-wide faintOutline border, clickable through withSemantics and filled by a BannerContent
     * lambda. Only icon, enabled and onClick are compared here; title and subtitle reach the mask
     * only through the caller's changed bits.
     */
    public static final void Banner(String title, String subtitle, VectorIcon icon, boolean enabled, NoArgFunction onClick, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-727672876);
        int dirty = changed | (composer.changed(icon) ? 256 : 128);
        // Bit 8 of defaults marks enabled as not supplied: its group is then set to 3072, whose
        // 1024 bit passes the 9363 mask as unchanged, and enabled is forced to true before
        // drawing.
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // withSemantics receives defaults 15, whose bit 1 forces enabled to true and bit 2
            // drops the label, so the false and null given here are replaced by true and null.
            ModifierChain modifier = withSemantics(EmptyModifier.INSTANCE.then(new HeightModifier(72.0f)).then(new ClipModifier(new RoundedCornerShape(18.0f))), false, null, onClick, 15);
            RoundedCornerShape shape = new RoundedCornerShape(18.0f);
            StaticLocal theme = ThemeLocals.LOCAL_THEME;
            SurfaceComponent.surface(modifier, shape, ((ThemeValues) composer.consume(theme)).colors.container, 0L, 0.0f, 0.0f, new BorderStroke(1.0f, ((ThemeValues) composer.consume(theme)).colors.faintOutline), new ComposableLambda(-210408359, new BannerContent(enabled, icon, title, subtitle, 0)), composer, 12582912, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // BannerRestart keeps defaults as well as changed, so a restarted call fills in
            // enabled the same way the first call did.
            scope.update = new BannerRestart(title, subtitle, icon, enabled, onClick, changed, defaults, 0);
        }
    }

    /**
     * Lays out a row holding a column with two lines: "Add connection" in the theme's title style
     * and primaryText color, then "Subscription or custom location" in the subtitle style and
     * secondaryText color. With no content parameters, skipping depends only on the caller's bits:
     * changed & 19 must equal 18, which also requires bit 0 clear.
     */
    public static final void ConnectionDetails(int changed, Composer composer) {
        composer.startReplaceGroup(1091153681);
        if (!composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlignment verticalAlignment = SharedDefaults.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(CommonUtils.START_ARRANGEMENT, verticalAlignment, composer, 48);
            long hash = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR of its upper and lower halves; a
            // hash of 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositeKey = (int) (hash ^ hash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            ModifierChain rowModifier = SharedHelpers.materializeModifier(composer, emptyModifier);
            UiNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            // A new layout node is created only while the composer is inserting; on later passes
            // the existing node is reused and only the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            // The node setters run in a fixed order: measure policy, local map, key hash with its
            // apply callback, then the materialized modifier.
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyValue = compositeKey;
            NodeSetter setCompositeKey = UiNodeSetters.SET_KEY_HASH;
            NodeUpdater.set(setCompositeKey, composer, keyValue);
            NodeCallback applyKey = UiNodeSetters.APPLY_KEY_HASH;
            NodeUpdater.update(composer, applyKey);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, rowModifier);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(CommonUtils.TOP_ARRANGEMENT, SharedDefaults.START, composer, 0);
            long columnHash = composer.compoundKeyHash;
            int columnKey = (int) (columnHash ^ columnHash >>> 32);
            LocalMap columnLocalMap = composer.currentLocalMap();
            ModifierChain columnModifier = SharedHelpers.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            // The column repeats the row's node steps, with setKeyHash standing in for the
            // separate key-hash set and apply calls.
            ComposeHelpers.setKeyHash(columnKey, composer, setCompositeKey, composer, applyKey);
            NodeUpdater.set(setModifier, composer, columnModifier);
            StaticLocal theme = ThemeLocals.LOCAL_THEME;
            TextStyleSpec titleStyle = ((ThemeValues) composer.consume(theme)).typography.titleStyle;
            TextComponent.text("Add connection", null, ((ThemeValues) composer.consume(theme)).colors.primaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066);
            TextStyleSpec subtitleStyle = ((ThemeValues) composer.consume(theme)).typography.subtitleStyle;
            TextComponent.text("Subscription or custom location", null, ((ThemeValues) composer.consume(theme)).colors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 6, 0, 131066);
            // Two startReusableNode() calls were opened (row, then column), and each is closed by one end(true).
            composer.end(true);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object is a BridgeLambdas built from changed and 1 rather than a
            // dedicated restart class.
            scope.update = new BridgeLambdas(changed, 1);
        }
    }

    /**
     * Hands value and content to LocalValues.provide. A parameter is compared only when the caller
     * left its group in changed empty; otherwise the caller's bits are used as given.
     */
    public static final void Chips(ProvidedValue value, ComposableLambda content, Composer composer, int changed) {
        composer.startReplaceGroup(2080741862);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(value) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            // dirty & 126 passes only the bits of the two parameter groups on to provide.
            LocalValues.provide(value, content, composer, dirty & 126);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.update = new ChipsRestart(value, content, changed, 1);
        }
    }

    /**
     * Combines the configuration's font scale with the display density into one FontScaledDensity,
     * taking the sp-to-dp converter from FontScaleConverters.
     */
    public static final FontScaledDensity createDensity(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        float density = context.getResources().getDisplayMetrics().density;
        SpToDpConverter converter = FontScaleConverters.forScale(fontScale);
        // When forScale returns null for this font scale, a linear converter built from the same scale is used.
        return new FontScaledDensity(density, fontScale, converter == null ? new LinearFontScaleConverter(fontScale) : converter);
    }

    /**
     * Draws one selectable location card: animated background and border, an optional leading
     * symbol, a weighted column with a title and a detail line, a trailing status, a 40-sized more
     * button and the selection indicator. Clicking the card calls onClick, and a long click goes
     * through a remembered ForwardingCallback built from onMoreClick. Each compared group is
     * checked only when the caller left it empty.
     */
    public static final void LocationRow(LocationItem location, boolean selected, boolean loading, Integer latencyMs, boolean offline, boolean showActions, NoArgFunction onMoreClick, NoArgFunction onClick, Composer composer, int changed) {
        // location is dereferenced before its config and state are read; onClick is checked as
        // well, but onMoreClick is not.
        location.getClass();
        LocationConfig server = location.config;
        LocationInfo info = location.state;
        onClick.getClass();
        composer.startReplaceGroup(-1347932042);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(location) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(loading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(latencyMs) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(offline) ? 16384 : 8192;
        }
        // showActions is never compared; its group is forced to 0x30000, whose 0x10000 bit passes
        // the mask as unchanged.
        dirty |= 0x30000;
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onMoreClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 4793491) != 4793490)) {
            long containerColor;
            // Each color choice sits in its own replace group, so toggling selected swaps groups
            // instead of reusing slots meant for the other branch.
            if (selected) {
                composer.startReplaceGroup(1701076966);
                containerColor = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.selectedContainer;
                composer.end(false);
            } else {
                composer.startReplaceGroup(1701152234);
                containerColor = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.container;
                composer.end(false);
            }
            // The target colors are animated rather than applied directly; the resulting states
            // are read when building the background and border, so a change in selected fades
            // between colors.
            State containerColorState = ColorAnimations.animateColorAsState(containerColor, null, "locationRowContainer", composer, 384, 10);
            long borderColor;
            if (selected) {
                composer.startReplaceGroup(1701345395);
                borderColor = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.iconTint;
                composer.end(false);
            } else {
                composer.startReplaceGroup(1701408108);
                borderColor = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.faintOutline;
                composer.end(false);
            }
            State borderColorState = ColorAnimations.animateColorAsState(borderColor, null, "locationRowBorder", composer, 384, 10);
            // The border is 2 wide for the selected row and 1 otherwise; unlike its color, the
            // width is not animated.
            float borderWidth = selected ? 2.0f : 1.0f;
            StaticLocal theme = ThemeLocals.LOCAL_THEME;
            long titleColor = ((ThemeValues) composer.consume(theme)).colors.primaryText;
            String trafficLabel = null;
            String displayName = info != null ? info.displayName : null;
            // A blank or missing display name falls back to the location's name.
            if (displayName == null || StringChecks.isBlank(displayName)) {
                displayName = location.name;
            }
            String flag = info != null ? info.flag : null;
            // The flag comes from the info, then from its country. An empty string is used when neither
            // is present.
            if (flag == null || StringChecks.isBlank(flag)) {
                LocationCountry country;
                // Falls back to info.country.flag when the info's own flag is missing or blank; a
                // null info, country or country flag, or a blank country flag, leaves flag null,
                // which the next step turns into "".
                if (info == null || (country = info.country) == null || (flag = country.flag) == null || StringChecks.isBlank(flag)) {
                    flag = null;
                }
                if (flag == null) {
                    flag = "";
                }
            }
            // If the display name fell back to location.name and that is null too, this
            // dereference throws NullPointerException.
            displayName.getClass();
            // Split a leading emoji off the display name; fall back to the flag
            Pair<String, String> parts;
            // A blank name yields the flag with an empty title. Otherwise a first char that is not
            // a high surrogate and lies below U+2000 or from U+3300 up keeps the whole name as
            // title with the flag leading, so "Tokyo" gives (flag, "Tokyo"). A char in
            // U+2000..U+32FF, or a high surrogate, is split off as the leading symbol: "★ Tokyo"
            // gives ("★", "Tokyo").
            if (StringChecks.isBlank(displayName)) {
                parts = new Pair<>(flag, "");
            } else if (displayName.length() > 0) {
                char first = displayName.charAt(0);
                if (!Character.isHighSurrogate(first) && ('\u2000' > first || first >= '\u3300') && first <= 126976) {
                    parts = new Pair<>(flag, displayName);
                } else {
                    String prefix;
                    // A high surrogate takes its following char too, so a symbol outside the basic
                    // plane is split off as a two-char prefix; a lone high surrogate at the very
                    // end is taken alone.
                    if (Character.isHighSurrogate(first) && 1 < displayName.length()) {
                        prefix = "" + first + displayName.charAt(1);
                    } else {
                        prefix = String.valueOf(first);
                    }
                    String rest = StringsKt.trim(displayName.substring(prefix.length())).toString();
                    parts = new Pair<>(prefix, rest);
                }
            } else {
                parts = new Pair<>(flag, displayName);
            }
            String leading = parts.getFirst();
            String title = parts.getSecond();
            // When splitting leaves no title, as for a name that is a single symbol, the server
            // name is shown instead, or "" when that is null too.
            if (StringChecks.isBlank(title)) {
                String serverName = server.serverName;
                title = serverName != null ? serverName : "";
            }
            VerticalAlignment verticalAlignment = SharedDefaults.CENTER_VERTICALLY;
            // The background is drawn after the 76-tall size and 16-radius clip, and the border
            // uses the same 16-radius shape, both with the current animated colors.
            ModifierChain background = BackgroundModifiers.background(EmptyModifier.INSTANCE.then(new HeightModifier(76.0f)).then(new ClipModifier(new RoundedCornerShape(16.0f))), ((Color) containerColorState.getValue()).getValue(), Shapes.RECTANGLE);
            long border = ((Color) borderColorState.getValue()).getValue();
            RoundedCornerShape shape = new RoundedCornerShape(16.0f);
            SolidBrush borderBrush = new SolidBrush(border);
            ModifierChain bordered = background.then(new BorderModifier(borderWidth, borderBrush, shape));
            // The long-click wrapper is rebuilt on first composition, or when the onMoreClick
            // group under mask 0x380000 reads exactly 0x100000, the changed code.
            boolean callbackChanged = (dirty & 0x380000) == 1048576 | (dirty & 0x70000) == 131072;
            Object longClickValue = composer.rememberedValue();
            if (callbackChanged || longClickValue == ComposeSlots.EMPTY) {
                longClickValue = new ForwardingCallback(onMoreClick, 3);
                composer.updateRememberedValue(longClickValue);
            }
            NoArgFunction onLongClick = (NoArgFunction) longClickValue;
            // Padding comes after the combined click modifier in the chain, so the clickable area
            // covers the padded space as well as the content.
            ModifierChain rowModifier = PaddingModifiers.padding(bordered.then(new CombinedClickModifier(onClick, onLongClick)), 20.0f, 8.0f);
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(CommonUtils.START_ARRANGEMENT, verticalAlignment, composer, 48);
            long hash = composer.compoundKeyHash;
            int compositeKey = (int) (hash ^ hash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            ModifierChain materializedRow = SharedHelpers.materializeModifier(composer, rowModifier);
            UiNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyValue = compositeKey;
            NodeSetter setCompositeKey = UiNodeSetters.SET_KEY_HASH;
            NodeUpdater.set(setCompositeKey, composer, keyValue);
            NodeCallback applyKey = UiNodeSetters.APPLY_KEY_HASH;
            NodeUpdater.update(composer, applyKey);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materializedRow);
            // The leading symbol, at 20 sp, and an 8-wide spacer appear only when it is non-empty;
            // the empty replace group in the other branch keeps the group structure matched in
            // both cases.
            int leadingLength = leading.length();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (leadingLength > 0) {
                composer.startReplaceGroup(71218744);
                TextComponent.text(leading, null, 0L, NodeHelpers.sp(20), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                BoxLayout.box(emptyModifier.then(new WidthModifier(8.0f)), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(71326376);
                composer.end(false);
            }
            // A weight of 1 with fill true makes the text column take all width the fixed-size
            // items leave, pushing the status, button and indicator to the end.
            WeightModifier weight = new WeightModifier(1.0f, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(CommonUtils.TOP_ARRANGEMENT, SharedDefaults.START, composer, 0);
            long columnHash = composer.compoundKeyHash;
            int columnKey = (int) (columnHash ^ columnHash >>> 32);
            LocalMap columnLocalMap = composer.currentLocalMap();
            ModifierChain columnModifier = SharedHelpers.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setKeyHash(columnKey, composer, setCompositeKey, composer, applyKey);
            NodeUpdater.set(setModifier, composer, columnModifier);
            long titleSize = NodeHelpers.sp(16);
            FontWeights titleWeight = FontWeights.MEDIUM;
            TextComponent.text(title, null, titleColor, titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            String protocolLabel = LocationLabels.protocolLabel(server.protocol);
            String transportLabel = LocationLabels.transportLabel(server.transport);
            String infoLabel;
            // A blank label counts as missing, and the IP part appears only when info has a
            // non-blank ip, prefixed with "IP ".
            if (info == null || (infoLabel = info.label) == null || StringChecks.isBlank(infoLabel)) {
                infoLabel = null;
            }
            String ipLabel = null;
            if (info != null) {
                String address = info.ip;
                if (address != null && !StringChecks.isBlank(address)) {
                    ipLabel = "IP ".concat(address);
                }
            }
            String used = info != null ? info.used : null;
            String available = info != null ? info.available : null;
            // Traffic text has three forms: both parts give "1 GB used · 9 GB available", only
            // used gives "1 GB used", only available gives "9 GB available"; blank parts count as
            // missing.
            if (used != null && !StringChecks.isBlank(used) && available != null && !StringChecks.isBlank(available)) {
                trafficLabel = used + " used · " + available + " available";
            } else if (used != null && !StringChecks.isBlank(used)) {
                trafficLabel = used.concat(" used");
            } else if (available != null && !StringChecks.isBlank(available)) {
                trafficLabel = available.concat(" available");
            }
            // listOfNotNull drops each missing part before joining with " · ", so absent parts
            // leave no doubled separators in the detail line.
            TextComponent.text(JoinUtils.joinToString(CollectionsKt.listOfNotNull(new String[]{protocolLabel, transportLabel, infoLabel, ipLabel, trafficLabel}), " · ", null, null, null, 62), null, ((ThemeValues) composer.consume(theme)).colors.secondaryText, NodeHelpers.sp(12), null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241642);
            composer.end(true);
            // The trailing status follows a fixed precedence: loading shows the shimmer, else a
            // non-null latency shows text such as "42 ms", else offline shows "Offline" in the
            // error color, else nothing.
            if (loading) {
                composer.startReplaceGroup(71880656);
                ShimmerPlaceholder(0, composer);
                composer.end(false);
            } else if (latencyMs != null) {
                composer.startReplaceGroup(71991047);
                String latencyText = latencyMs + " ms";
                long latencySize = NodeHelpers.sp(14);
                TextComponent.text(latencyText, null, ((ThemeValues) composer.consume(theme)).colors.secondaryText, latencySize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                composer.end(false);
            } else if (offline) {
                composer.startReplaceGroup(72270357);
                long offlineSize = NodeHelpers.sp(14);
                TextComponent.text("Offline", null, ((ThemeValues) composer.consume(theme)).colors.error, offlineSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                composer.end(false);
            } else {
                composer.startReplaceGroup(72496936);
                composer.end(false);
            }
            BoxLayout.box(emptyModifier.then(new WidthModifier(12.0f)), composer);
            composer.startReplaceGroup(72588975);
            // (dirty >> 18) & 14 shifts the onMoreClick group from bits 19 to 21 down to bits 1 to
            // 3, the first parameter slot of iconButton, so the button sees the same change state
            // for its click callback.
            IconButtons.iconButton(onMoreClick, SizeModifiers.size(emptyModifier, 40.0f), false, null, null, trailingIconContent, composer, ((dirty >> 18) & 14) | 1572912, 60);
            composer.end(false);
            BoxLayout.box(emptyModifier.then(new WidthModifier(8.0f)), composer);
            // (dirty >> 3) & 14 likewise moves the selected group from bits 4 to 6 into bits 1 to
            // 3 for SelectedIndicator.
            SelectedIndicator(selected, composer, (dirty >> 3) & 14);
            // Closes the row node opened before the leading symbol; the column was already closed
            // after its two texts.
            composer.end(true);
            showActions = true;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.update = new LocationRowRestart(location, selected, loading, latencyMs, offline, showActions, onMoreClick, onClick, changed);
        }
    }

    /**
     * Shows a 24-sized check circle tinted iconTint with the description "Selected location" when
     * selected, and otherwise a 24-sized transparent circle with a 2-wide outline border.
     */
    public static final void SelectedIndicator(boolean selected, Composer composer, int changed) {
        composer.startReplaceGroup(238247412);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single parameter the mask is 3: the body is skipped only when selected's group
        // reads unchanged (2) and bit 0 is clear.
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (selected) {
                composer.startReplaceGroup(-1952199246);
                VectorIcon icon = AppIcons.checkCircle;
                // The check-circle vector is built on first use and then reused from AppIcons.checkCircle. Its
                // path coordinates are in a 24 x 24 viewport.
                if (icon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Rounded.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = VectorDefaults.defaultFillType;
                    SolidBrush fill = new SolidBrush(ColorConstants.BLACK);
                    PathBuilder path = new PathBuilder(1);
                    // The first subpath traces the ring, a circle of radius 10 around (12, 12)
                    // starting at its top point (12, 2).
                    path.moveTo(12.0f, 2.0f);
                    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    path.close();
                    // The second subpath traces the check mark, running from (9.29, 16.29) down to
                    // (5.7, 12.7), round the short arm to (10, 14.17), then 6.88 units up-right
                    // along the long arm and back with rounded ends.
                    path.moveTo(9.29f, 16.29f);
                    path.lineTo(5.7f, 12.7f);
                    path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                    path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                    path.lineTo(10.0f, 14.17f);
                    path.lineToRelative(6.88f, -6.88f);
                    path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                    path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                    path.lineToRelative(-7.59f, 7.59f);
                    path.curveToRelative(-0.38f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    AppIcons.checkCircle = icon;
                }
                // The cached vector is filled black; the theme's iconTint is read on each
                // composition and passed separately to IconView.draw.
                long tint = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.iconTint;
                IconView.draw(icon, "Selected location", SizeModifiers.size(emptyModifier, 24.0f), tint, composer, 432, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1951967025);
                SurfaceComponent.surface(SizeModifiers.size(emptyModifier, 24.0f), Shapes.CIRCLE, ColorConstants.TRANSPARENT, 0L, 0.0f, 0.0f, new BorderStroke(2.0f, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.outline), unselectedIndicatorContent, composer, 12583302, 56);
                composer.end(false);
            }
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.update = new SelectedIndicatorRestart(selected, changed);
        }
    }

    /**
     * Draws a 42 by 18 box with 6-radius corners, filled by a linear gradient whose offset an
     * infinite transition animates from -50 to 150 over 1200 ms, linearly and repeating. The
     * gradient runs from (offset, 0) to (offset + 50, 50) through secondaryText at alpha 0.05, 0.2
     * and 0.05; at offset -50 it spans (-50, 0) to (0, 50).
     */
    public static final void ShimmerPlaceholder(int changed, Composer composer) {
        composer.startReplaceGroup(670283520);
        // Unlike the other composables there is no parameter group to compare; the second argument
        // is simply whether changed is non-zero.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            AnimatedFloat offset = RememberedStates.animateFloat(RememberedStates.rememberInfiniteTransition(0, composer), -50.0f, 150.0f, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1200, 2, Easings.LINEAR), 4), "shimmer_anim", composer, 29064, 0);
            StaticLocal theme = ThemeLocals.LOCAL_THEME;
            long edgeColor = Colors.withAlpha(0.05f, ((ThemeValues) composer.consume(theme)).colors.secondaryText);
            Color startColor = new Color(edgeColor);
            long centerColor = Colors.withAlpha(0.2f, ((ThemeValues) composer.consume(theme)).colors.secondaryText);
            Color middleColor = new Color(centerColor);
            long endColor = Colors.withAlpha(0.05f, ((ThemeValues) composer.consume(theme)).colors.secondaryText);
            List colors = CollectionUtils.listOf(new Color[]{startColor, middleColor, new Color(endColor)});
            // Pack x and y float bits into one offset value
            long start = ((long) Float.floatToRawIntBits(((Number) offset.state.getValue()).floatValue()) << 32)
                    | (Float.floatToRawIntBits(0.0f) & 0xffffffffL);
            // The end point sits 50 right of the start and 50 down, using the same packing with x
            // in the upper 32 bits and y in the lower.
            long end = ((long) Float.floatToRawIntBits(((Number) offset.state.getValue()).floatValue() + 50.0f) << 32)
                    | (Float.floatToRawIntBits(50.0f) & 0xffffffffL);
            LinearGradient brush = new LinearGradient(colors, null, start, end);
            ModifierChain modifier = EmptyModifier.INSTANCE.then(new WidthModifier(42.0f)).then(new HeightModifier(18.0f)).then(new ClipModifier(new RoundedCornerShape(6.0f)));
            RectangleShape backgroundShape = Shapes.RECTANGLE;
            BoxLayout.box(modifier.then(new BrushBackground(0L, brush, backgroundShape, 1)), composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.update = new ShimmerPlaceholderRestart(changed);
        }
    }

    /**
     * Walks from this node toward the root and calls X on the first ancestor that is a BringIntoViewParent
     * with kind bit 0x80000. It returns the suspension marker if X suspends, and UnitValue.INSTANCE otherwise,
     * including when the node is unattached or no ancestor matches.
     */
    public static final Object dispatchAncestorEvent(DelegatableNode node, NoArgFunction block, ContinuationHandle continuation) {
        if (((ModifierNode) node).h.u) {
            ModifierNode modifierNode = (ModifierNode) node;
            if (!modifierNode.h.u) {
                Errors.illegalState("visitAncestors called on an unattached node");
            }
            // The search starts from modifierNode.h.l and from the layout node holding node; each
            // outer pass scans the current layout node's modifier nodes, then moves up one layout
            // node.
            ModifierNode current = modifierNode.h.l;
            LayoutNode layoutNode = NodeHelpers.layoutNode(node);
            while (true) {
                ModifierNode found = null;
                search: {
                    if (layoutNode != null) {
                        // A layout node is scanned only if its head node's k field has bit
                        // 0x80000; otherwise the walk goes straight to the parent.
                        if ((((ModifierNode) layoutNode.nodes.head).k & 0x80000) != 0) {
                            for (; current != null; current = current.l) {
                                if ((current.j & 0x80000) != 0) {
                                    found = current;
                                    ObjectVector<ModifierNode> stack = null;
                                    while (found != null) {
                                        if (found instanceof BringIntoViewParent) {
                                            break search;
                                        }
                                        // Delegating nodes are searched through their
                                        // delegates. A single matching delegate is followed
                                        // directly, and several are pushed on a stack allocated
                                        // only then.
                                        if ((found.j & 0x80000) != 0 && found instanceof DelegatingNode) {
                                            ModifierNode child = ((DelegatingNode) found).w;
                                            int count = 0;
                                            // Children are walked through their m links; with
                                            // exactly one match the loop continues into that
                                            // child, and otherwise found is replaced by
                                            // NodeHelpers.pop(stack).
                                            for (; child != null; child = child.m) {
                                                if ((child.j & 0x80000) != 0) {
                                                    if (++count == 1) {
                                                        found = child;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new ObjectVector<>(new ModifierNode[16]);
                                                        }
                                                        if (found != null) {
                                                            stack.add(found);
                                                            found = null;
                                                        }
                                                        stack.add(child);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        found = NodeHelpers.pop(stack);
                                    }
                                }
                            }
                        }
                        // Moving up restarts at the parent's tail node; with no parent, current is
                        // cleared and the next pass finds layoutNode null, leaving the search with
                        // found still null.
                        layoutNode = layoutNode.parent();
                        if (layoutNode != null) {
                            NodeChain nodes = layoutNode.nodes;
                            if (nodes != null) {
                                current = (TailNode) nodes.tail;
                                continue;
                            }
                        }
                        current = null;
                        continue;
                    }
                }
                BringIntoViewParent target = (BringIntoViewParent) found;
                if (target == null) {
                    break;
                }
                LayoutCoordinates owner = NodeHelpers.coordinates(node);
                // Only the first matching ancestor is asked; whether it suspends or returns, the
                // loop ends after this single call.
                Object result = target.bringChildIntoView(owner, new BoundsLambda(2, block, owner), continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Appends a HandlerElement holding a new HandlerLambda built with 7, so each call creates a
     * fresh handler.
     */
    public static ModifierChain withHandler(ModifierChain modifier) {
        HandlerLambda handler = new HandlerLambda(7);
        return modifier.then(new HandlerElement(handler));
    }

    /**
     * Builds the click element one of three ways: an IndicationNodeFactory or a null indication
     * goes straight into ClickableElement; any other indication with an interaction source is
     * applied through IndicationElement ahead of a ClickableElement without indication; without a
     * source, an IndicatedClickElement carries the indication itself. Bit 16 of defaults drops
     * role to null.
     */
    public static ModifierChain clickable(ModifierChain modifier, InteractionSource interactionSource, Indication indication, boolean enabled, Role role, NoArgFunction onClick, int defaults) {
        Role resolvedRole = (defaults & 16) != 0 ? null : role;
        ModifierChain clickableModifier;
        if (indication instanceof IndicationNodeFactory) {
            clickableModifier = new ClickableElement(interactionSource, indication, false, enabled, null, resolvedRole, onClick);
        } else if (indication == null) {
            clickableModifier = new ClickableElement(interactionSource, null, false, enabled, null, resolvedRole, onClick);
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            clickableModifier = interactionSource != null
                    ? IndicationElement.indication(emptyModifier, interactionSource, indication).then(new ClickableElement(interactionSource, null, false, enabled, null, resolvedRole, onClick))
                    : emptyModifier.then(new IndicatedClickElement(indication, enabled, resolvedRole, onClick));
        }
        return modifier.then(clickableModifier);
    }

    /**
     * Appends a ClickableElement whose third argument is true, unlike every element built in
     * clickable; defaults bit 1 forces enabled to true and bit 2 drops the label.
     */
    public static ModifierChain withSemantics(ModifierChain modifier, boolean enabled, String label, NoArgFunction onClick, int defaults) {
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        String resolvedLabel = (defaults & 2) != 0 ? null : label;
        return modifier.then(new ClickableElement(null, null, true, enabled, resolvedLabel, null, onClick));
    }

    /**
     * Calls Errors.illegalState with the detached-node message when h.u is false, then reads local
     * from the locals map of the layout node holding node.
     */
    public static final Object readCompositionLocal(LocalConsumerNode node, CompositionLocalKey local) {
        if (!((ModifierNode) node).h.u) {
            Errors.illegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        LocalMap locals = NodeHelpers.layoutNode(node).locals;
        // A layout node without a locals map fails here with NullPointerException instead of
        // passing null on to LocalValues.read.
        locals.getClass();
        return LocalValues.read(locals, local);
    }

    /**
     * Appends a ScopedFactoryElement pairing scope with factory, both passed through as given.
     */
    public static final ModifierChain withScope(ModifierChain modifier, NodeChain scope, BinaryFunction factory) {
        return modifier.then(new ScopedFactoryElement<>(scope, factory));
    }

    public static final ModifierChain thenIf(ModifierChain modifier, boolean condition, InteractionSource interactionSource) {
        // When condition is false the empty modifier is added.
        return modifier.then(condition ? new InteractionElement(interactionSource) : EmptyModifier.INSTANCE);
    }

    /**
     * Reads the auto-exposure mode list from the camera metadata; when the key has no value, the
     * list falls back to the single mode 0.
     */
    public static final ModeList getAeAvailableModes(CameraMetadata camera) {
        camera.getClass();
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES;
        key.getClass();
        Object fallback = new int[]{0};
        Object value = ((CameraMetadataReader) camera).get(key);
        int[] modes = (int[]) (value != null ? value : fallback);
        return new ModeList(modes);
    }

    /**
     * Same lookup as getAeAvailableModes for the autofocus modes, with the same single-mode 0
     * fallback.
     */
    public static final ModeList getAfAvailableModes(CameraMetadata camera) {
        camera.getClass();
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES;
        key.getClass();
        Object fallback = new int[]{0};
        Object value = ((CameraMetadataReader) camera).get(key);
        int[] modes = (int[]) (value != null ? value : fallback);
        return new ModeList(modes);
    }

    /**
     * Same lookup for the auto white balance modes, again falling back to the single mode 0.
     */
    public static final ModeList getAwbAvailableModes(CameraMetadata camera) {
        camera.getClass();
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES;
        key.getClass();
        Object fallback = new int[]{0};
        Object value = ((CameraMetadataReader) camera).get(key);
        int[] modes = (int[]) (value != null ? value : fallback);
        return new ModeList(modes);
    }

    /**
     * Resolves colorRes against the context's theme with Resources.getColor(int, Theme) and
     * converts the packed ARGB int through Colors.fromArgb.
     */
    public static long getThemeColor(Context context, int colorRes) {
        return Colors.fromArgb(context.getResources().getColor(colorRes, context.getTheme()));
    }

    /**
     * Hex of the identity hash, independent of any overridden hashCode, as used in safeToString's
     * names.
     */
    public static final String hexIdentityHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Keeps mode when the auto-exposure list contains it; otherwise falls back to 1 if listed,
     * else 0. With list {0, 1, 2} a request for 5 returns 1, and with list {0} it returns 0. Each
     * fallback check reads the metadata again.
     */
    public static final int selectSupportedMode(CameraMetadata camera, int mode) {
        camera.getClass();
        if (!getAeAvailableModes(camera).contains(mode)) {
            return getAeAvailableModes(camera).contains(1) ? 1 : 0;
        }
        return mode;
    }

    /**
     * Binary-searches set.h's first set.j entries for hash, then compares element with set.i at
     * the hit. Returns the matching position, -1 when set.j is 0, or a negative value encoding
     * where the element would be inserted.
     */
    public static final int indexOfElement(ArraySet set, Object element, int hash) {
        int size = set.j;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = Arrays.binarySearch(set.h, 0, size, hash);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        // A negative index is a miss and is returned unchanged, still encoding the insertion
        // point; a hit whose element is equal returns at once.
        if (index < 0 || LangUtils.areEqual(element, set.i[index])) {
            return index;
        }
        // Probe neighbours that share the same hash
        int end = index + 1;
        while (end < size && set.h[end] == hash) {
            if (LangUtils.areEqual(element, set.i[end])) {
                return end;
            }
            end++;
        }
        for (int start = index - 1; start >= 0 && set.h[start] == hash; start--) {
            if (LangUtils.areEqual(element, set.i[start])) {
                return start;
            }
        }
        return ~end;
    }

    /**
     * True only for the play-pause, play, pause and stop keys; any other key, including other
     * media keys, gives false.
     */
    public static final boolean isMediaKey(KeyEvent keyEvent) {
        long key = KeyEvents.key(keyEvent);
        int companion = MediaKeys.COMPANION;
        return MediaKeys.equals(key, MediaKeys.PLAY_PAUSE) || MediaKeys.equals(key, MediaKeys.PLAY) || MediaKeys.equals(key, MediaKeys.PAUSE) || MediaKeys.equals(key, MediaKeys.STOP);
    }

    /**
     * Requires API level 28 or higher, checked first so older devices never read the metadata, and
     * then that selectSupportedMode returns 5 unchanged, which happens only when 5 is in the
     * auto-exposure list.
     */
    public static final boolean isAutoExposureModeSupported(CameraMetadata camera) {
        camera.getClass();
        return Build.VERSION.SDK_INT >= 28 && selectSupportedMode(camera, 5) == 5;
    }

    /**
     * Appends a KeyEventElement wrapping onKeyEvent after the existing chain.
     */
    public static final ModifierChain withKeyHandler(ModifierChain modifier, Function1<Object, Object> onKeyEvent) {
        return modifier.then(new KeyEventElement(onKeyEvent));
    }

    /**
     * The provider goes in the first slot of HandlerPairElement here, while provideValue puts it in the second.
     */
    public static final ModifierChain withProvider(Function1<Object, Object> provider) {
        return new HandlerPairElement(provider, null);
    }
}
