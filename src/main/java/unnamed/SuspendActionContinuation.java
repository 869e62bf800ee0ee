/*
 * One suspendable two-argument block type that serves nineteen separate jobs, chosen by caseIndex:
 * cases 0 to 17 plus a default that create rebuilds as 18. invoke is the entry point: it hands the
 * receiver and completion handle to create, which builds a fresh instance with the same job and
 * captures, then runs invokeSuspend on it with the unit value. Depending on the case, create
 * either copies both captures or keeps capture2 and stores the receiver as capture1. Every branch
 * of invokeSuspend first rethrows a failed resume value, then does its job: preference writes,
 * state fan-out, release and cancel, keyed loading, single-job replacement, a version check,
 * reading a location file, a frame-rate check, a camera list refresh, queue pruning, a quick
 * settings tile update, template and camera-parameter updates, or attaching a session.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.olcbox.app.QuickSettingsTileService;

public final class SuspendActionContinuation extends SuspendBlock implements BinaryFunction {
    /**
     * Selects the job in invoke, create and invokeSuspend; create carries it to the new instance
     * unchanged, except that its default branch always writes 18.
     */
    public final int caseIndex;
    /**
     * Not final because, for cases 0 to 3, 8 to 11, 14 and 15, create assigns the receiver to it
     * after construction.
     */
    public Object capture1;
    /**
     * Every instance built by create gets this same capture2, so it is the value fixed when the
     * block was first made.
     */
    public final Object capture2;

    public SuspendActionContinuation(ContinuationHandle completion, Object capture1, Object capture2, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    /**
     * Body of case 17: builds auto-exposure, auto-focus and auto-white-balance modes from the
     * controller's current settings and submits them to its active session, only while the
     * captured session id is still the current one.
     */
    private final Object applyCameraSettings(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CaptureController controller = (CaptureController) capture1;
        long requestedSessionId = ((SessionRequest) capture2).sessionId;
        CameraSession session = controller.session;
        // With no session the controller is failed with a camera-unavailable error, and nothing is
        // submitted.
        if (session == null) {
            controller.fail(new CameraUnavailableException("Camera is not active."));
            return UnitValue.INSTANCE;
        }
        // Ignore requests that belong to a session that is no longer current.
        boolean current = true;
        synchronized (controller.lock) {
            if (requestedSessionId != controller.sessionId) {
                current = false;
            }
        }
        if (!current) {
            return UnitValue.INSTANCE;
        }
        int flashMode;
        int templateType;
        boolean torchEnabled;
        Integer aeOverride;
        // Flash mode, template, torch and AE override are copied together under the lock so
        // resolveAeMode sees one consistent set.
        synchronized (controller.lock) {
            flashMode = controller.flashMode;
            templateType = controller.templateType;
            torchEnabled = controller.torchEnabled;
            aeOverride = controller.aeOverride;
        }
        int aeMode = controller.resolveAeMode(flashMode, torchEnabled, aeOverride);
        // The values go under CONTROL_AF_MODE, where 4 is continuous-picture and 3 is
        // continuous-video; template type 3 selects the latter.
        int afMode = 4;
        if (templateType == 3) {
            afMode = 3;
        }
        CaptureRequest.Key<Integer> aeKey = CaptureRequest.CONTROL_AE_MODE;
        // The AE mode is narrowed to one the camera metadata lists before it goes into the map.
        Integer mode = MetadataUtils.supportedAeMode(controller.camera.metadata, aeMode);
        ValuePair aeEntry = new ValuePair(aeKey, mode);
        CaptureRequest.Key<Integer> afKey = CaptureRequest.CONTROL_AF_MODE;
        CameraMetadataView metadata = controller.camera.metadata;
        // Fallback chain: the preferred AF mode if supported, else 4 if supported, else 1 (auto)
        // if supported, else 0 (off). Example: template 3 on a camera listing only 0, 1 and 4
        // gives 4.
        if (MetadataUtils.afModes(metadata).contains(afMode)) {
            mode = afMode;
        } else if (!MetadataUtils.afModes(metadata).contains(4)) {
            mode = Integer.valueOf(MetadataUtils.afModes(metadata).contains(1) ? 1 : 0);
        } else {
            mode = 4;
        }
        ValuePair afEntry = new ValuePair(afKey, mode);
        CaptureRequest.Key<Integer> awbKey = CaptureRequest.CONTROL_AWB_MODE;
        CameraMetadataView awbMetadata = controller.camera.metadata;
        // White balance is 1 (auto) when the camera lists it, otherwise 0 (off).
        Integer awbMode = MetadataUtils.awbModes(awbMetadata).contains(1) ? 1 : 0;
        ValuePair awbEntry = new ValuePair(awbKey, awbMode);
        // All three modes are submitted together as one parameter update.
        Map parameters = MapUtils.mapOf(aeEntry, afEntry, awbEntry);
        try {
            PendingOperation operation = session.submitParameters(parameters, RequestPriority.DEFAULT, RequestOptions.DEFAULT_OPTIONS);
            List results;
            // The pending results are read under the lock and passed, with the controller, to the
            // callback that runs when the submission completes.
            synchronized (controller.lock) {
                results = CollectionUtils.toList(controller.pendingResults);
            }
            ((DeferredOperation) operation).onCompletion(new IndexedCallback(3, results, controller));
        } catch (Exception e) {
            controller.fail(e);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                PreferenceEditor editor = (PreferenceEditor) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, editor)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 1: {
                PreferenceEditor editor = (PreferenceEditor) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, editor)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 2: {
                PreferenceEditor editor = (PreferenceEditor) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, editor)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 3: {
                PreferenceEditor editor = (PreferenceEditor) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, editor)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 4: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 5: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 6: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 7: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 8: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 9:
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, (StateValue) obj)).invokeSuspend(UnitValue.INSTANCE);
            case 10: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 11: {
                PreferenceEditor editor = (PreferenceEditor) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, editor)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 12: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 13: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 14:
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 15: {
                ServiceState state = (ServiceState) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, state)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 16: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 17: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            default: {
                TaskScope scope = (TaskScope) obj;
                return ((SuspendActionContinuation) create((ContinuationHandle) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object obj) {
        switch (this.caseIndex) {
            case 0: {
                SuspendActionContinuation next = new SuspendActionContinuation((SettingsDefaults) this.capture2, completion, 0);
                next.capture1 = obj;
                return next;
            }
            case 1: {
                SuspendActionContinuation next = new SuspendActionContinuation((OptionSelection) this.capture2, completion, 1);
                next.capture1 = obj;
                return next;
            }
            case 2: {
                SuspendActionContinuation next = new SuspendActionContinuation((ToggleSelection) this.capture2, completion, 2);
                next.capture1 = obj;
                return next;
            }
            case 3: {
                SuspendActionContinuation next = new SuspendActionContinuation((RangeSelection) this.capture2, completion, 3);
                next.capture1 = obj;
                return next;
            }
            case 4:
                return new SuspendActionContinuation((StateSink) this.capture1, (StateUpdate) this.capture2, completion, 4);
            case 5:
                return new SuspendActionContinuation((StateBroadcaster) this.capture1, (StateUpdate) this.capture2, completion, 5);
            case 6:
                return new SuspendActionContinuation((ResourceHandle) this.capture1, (TaskHandle) this.capture2, completion, 6);
            case 7:
                return new SuspendActionContinuation((KeyedLoader) this.capture1, (String) this.capture2, completion, 7);
            case 8: {
                SuspendActionContinuation next = new SuspendActionContinuation((SingleRunner) this.capture2, completion, 8);
                next.capture1 = obj;
                return next;
            }
            case 9: {
                SuspendActionContinuation next = new SuspendActionContinuation((StateValue) this.capture2, completion, 9);
                next.capture1 = obj;
                return next;
            }
            case 10: {
                SuspendActionContinuation next = new SuspendActionContinuation((LocationStore) this.capture2, completion, 10);
                next.capture1 = obj;
                return next;
            }
            case 11: {
                SuspendActionContinuation next = new SuspendActionContinuation((String) this.capture2, completion, 11);
                next.capture1 = obj;
                return next;
            }
            case 12:
                return new SuspendActionContinuation((ConfigSource) this.capture1, (List) this.capture2, completion, 12);
            case 13:
                return new SuspendActionContinuation((CameraPresenceSource) this.capture1, (PendingResult) this.capture2, completion, 13);
            case 14: {
                SuspendActionContinuation next = new SuspendActionContinuation((PruningQueue) this.capture2, completion, 14);
                next.capture1 = obj;
                return next;
            }
            case 15: {
                SuspendActionContinuation next = new SuspendActionContinuation((QuickSettingsTileService) this.capture2, completion, 15);
                next.capture1 = obj;
                return next;
            }
            case 16:
                return new SuspendActionContinuation(completion, (Set) this.capture1, (CaptureController) this.capture2, 16);
            case 17:
                return new SuspendActionContinuation(completion, (CaptureController) this.capture1, (SessionRequest) this.capture2, 17);
            default:
                // Any unlisted index becomes 18 on the new instance.
                return new SuspendActionContinuation((SessionConfigResolver) this.capture1, (SessionHost) this.capture2, completion, 18);
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                PreferenceEditor editor = (PreferenceEditor) this.capture1;
                ResultUtils.throwOnFailure(obj);
                PreferenceKey nameKey = SettingsKeys.DISPLAY_NAME;
                String name = (String) editor.get(nameKey);
                PreferenceKey migratedKey = SettingsKeys.DISPLAY_NAME_MIGRATED;
                boolean migrated = LangUtils.areEqual(editor.get(migratedKey), Boolean.TRUE);
                // A missing name, or the old built-in default that was never migrated, gets a fresh default.
                if (name == null || StringChecks.isBlank(name) || !migrated && name.equals("sampledevice")) {
                    // Example: a stored name of sampledevice with the migrated flag unset is
                    // replaced, but the same name after migration is kept.
                    editor.set(nameKey, SettingsDefaults.createName());
                }
                // The flag is set on every run, so the old default is replaced only on the first
                // pass; a user who later picks that name keeps it.
                editor.set(migratedKey, Boolean.TRUE);
                PreferenceKey idKey = SettingsKeys.INSTANCE_ID;
                CharSequence id = (CharSequence) editor.get(idKey);
                // A missing or blank instance id gets a generated one; an existing id is left
                // alone.
                if (id == null || StringChecks.isBlank(id)) {
                    editor.set(idKey, SettingsDefaults.createId());
                }
                PreferenceKey textKey = SettingsKeys.TEXT_OPTION;
                // The text and number options are written back through their sanitizers on every
                // run, even when they were never set.
                editor.set(textKey, ValueHelpers.sanitizeText((String) editor.get(textKey)));
                PreferenceKey numberKey = SettingsKeys.NUMBER_OPTION;
                int number = ValueHelpers.sanitizeNumber((Integer) editor.get(numberKey));
                editor.set(numberKey, Integer.valueOf(number));
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Stores the captured selection; cases 1, 2, 3 and 11 differ only in the keys used
                // and where the value comes from.
                PreferenceEditor editor = (PreferenceEditor) this.capture1;
                ResultUtils.throwOnFailure(obj);
                editor.put(SettingsKeys.SELECTED_OPTION, ((OptionSelection) this.capture2).value);
                return UnitValue.INSTANCE;
            }
            case 2: {
                PreferenceEditor editor = (PreferenceEditor) this.capture1;
                ResultUtils.throwOnFailure(obj);
                editor.put(SettingsKeys.SELECTED_TOGGLE, ((ToggleSelection) this.capture2).value);
                return UnitValue.INSTANCE;
            }
            case 3: {
                PreferenceEditor editor = (PreferenceEditor) this.capture1;
                ResultUtils.throwOnFailure(obj);
                PreferenceKey startKey = SettingsKeys.RANGE_START;
                RangeSelection range = (RangeSelection) this.capture2;
                editor.put(startKey, range.start);
                editor.put(SettingsKeys.RANGE_END, range.end);
                return UnitValue.INSTANCE;
            }
            case 4:
                // The update's value goes to a single sink; case 5 sends the same kind of value to
                // every listener of a broadcaster.
                ResultUtils.throwOnFailure(obj);
                ((StateSink) this.capture1).accept(((StateUpdate) this.capture2).value);
                return UnitValue.INSTANCE;
            case 5: {
                ResultUtils.throwOnFailure(obj);
                // Listeners receive the value one after another in the set's iteration order.
                Iterator iterator = ((StateBroadcaster) this.capture1).listeners.iterator();
                while (iterator.hasNext()) {
                    ((StateListener) iterator.next()).accept(((StateUpdate) this.capture2).value);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ResultUtils.throwOnFailure(obj);
                ResourceHandle resource = (ResourceHandle) this.capture1;
                // Either handle may be null. The resource is released before the task is cancelled
                // with a null argument.
                if (resource != null) {
                    resource.release();
                }
                TaskHandle task = (TaskHandle) this.capture2;
                if (task != null) {
                    task.cancel(null);
                }
                return UnitValue.INSTANCE;
            }
            case 7:
                ResultUtils.throwOnFailure(obj);
                // Whatever the loader returns for the captured key becomes this block's result.
                return ((KeyedLoader) this.capture1).load((String) this.capture2);
            case 8: {
                ResultUtils.throwOnFailure(obj);
                TaskScope scope = (TaskScope) this.capture1;
                SingleRunner runner = (SingleRunner) this.capture2;
                // The previous job is taken out of the runner's slot atomically and passed into
                // the new job's block before the new job is stored.
                RunningJob previous = (RunningJob) runner.current.getAndSet(null);
                AtomicReference current = runner.current;
                LaunchedJob launched = LangUtils.launch(scope, null, null, new TaskBlock(previous, runner, null, 21), 3);
                boolean stored = false;
                // Stores the new job only into an empty slot. If the store succeeds it returns
                // true. If another job already fills the slot it returns false without storing. If
                // the slot was taken but is empty again on re-read, it retries.
                while (true) {
                    if (current.compareAndSet(null, launched)) {
                        stored = true;
                    } else if (current.get() == null) {
                        continue;
                    }
                    return Boolean.valueOf(stored);
                }
            }
            case 9: {
                ResultUtils.throwOnFailure(obj);
                StateValue state = (StateValue) this.capture1;
                // True only for a versioned receiver whose version is at most the captured
                // state's. Example: 3 against 5 gives true; 6 against 5 gives false.
                return Boolean.valueOf((state instanceof VersionedState) && ((VersionedState) state).version <= ((VersionedState) (StateValue) this.capture2).version);
            }
            case 10: {
                TaskScope scope = (TaskScope) this.capture1;
                ResultUtils.throwOnFailure(obj);
                LocationStore store = (LocationStore) this.capture2;
                // Prefer the newer file format and fall back to the older one.
                File file = new File(((Context) store.context).getFilesDir(), "locations_v4.json");
                // Example: with only locations_v3.json present, that file is decoded; with neither
                // file, null is returned before any read.
                if (!file.exists()) {
                    file = null;
                }
                if (file == null) {
                    file = new File(((Context) store.context).getFilesDir(), "locations_v3.json");
                    if (!file.exists()) {
                        file = null;
                    }
                    if (file == null) {
                        return null;
                    }
                }
                if (!file.exists()) {
                    return null;
                }
                Object locations;
                try {
                    // The file is read as text and decoded with LocationFile's serializer;
                    // content() yields the stored locations.
                    locations = ((LocationFile) ((JsonCodec) store.json).decode((Deserializer) LocationFile.Companion.serializer(), FileUtils.readText(file))).content();
                } catch (Throwable e) {
                    // Any read or decode throwable becomes a failure marker and then null, so an
                    // unreadable file reads the same as no file.
                    locations = new ResultFailure(e);
                }
                if (locations instanceof ResultFailure) {
                    locations = null;
                }
                return locations;
            }
            case 11: {
                PreferenceEditor editor = (PreferenceEditor) this.capture1;
                ResultUtils.throwOnFailure(obj);
                // Stores the captured string under the selected-text key.
                editor.put(PreferenceKeys.SELECTED_TEXT, (String) this.capture2);
                return UnitValue.INSTANCE;
            }
            case 12: {
                ResultUtils.throwOnFailure(obj);
                List list = (List) this.capture2;
                ConfigCollector collector = new ConfigCollector();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // The configs of all entries are added in list order before one merged config
                    // is built.
                    collector.add(((UseCaseEntry) it.next()).config);
                }
                // True when the built session spec's frame-rate range has an upper bound above 30;
                // an upper bound of exactly 30 gives false.
                if (((Number) collector.build().sessionSpec.getFrameRateRange().getUpper()).intValue() > 30) {
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            }
            case 13: {
                PendingResult pending = (PendingResult) this.capture2;
                CameraPresenceSource source = (CameraPresenceSource) this.capture1;
                ResultUtils.throwOnFailure(obj);
                try {
                    // Ids come from the system camera manager; an id that cannot become a
                    // CameraIdentifier is logged and skipped, so one bad id does not drop the
                    // rest.
                    String[] cameraIdList = source.cameraManager.getCameraIdList();
                    ArrayList arrayList = new ArrayList();
                    for (String cameraId : cameraIdList) {
                        CameraIdentifier identifier = null;
                        try {
                            identifier = ValueHelpers.createCameraIdentifier(cameraId, null, null);
                        } catch (IllegalArgumentException e) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + cameraId, e);
                        }
                        if (identifier != null) {
                            arrayList.add(identifier);
                        }
                    }
                    Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + arrayList);
                    // On success the list is published with a null error and the pending result
                    // completes with it; an empty id array publishes an empty list.
                    source.publish(arrayList, null);
                    pending.complete(arrayList);
                } catch (Exception e2) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e2);
                    // On failure the error is published with a null list and the pending result
                    // completes exceptionally, so both consumers learn of it.
                    source.publish(null, e2);
                    pending.completeExceptionally(e2);
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                ResultUtils.throwOnFailure(obj);
                Object first = this.capture1;
                PruningQueue queue = (PruningQueue) this.capture2;
                ItemDeque pending = (ItemDeque) queue.pending;
                // The item that triggered this run goes first. Then every item already waiting on
                // the channel is drained without suspending, until tryReceive returns a failure.
                // The whole batch goes to the processor in one call.
                pending.addLast(first);
                ItemChannel channel = (ItemChannel) queue.channel;
                Object item = channel.tryReceive();
                while (!(item instanceof ReceiveFailure)) {
                    ReceiveResults.check(item);
                    pending.addLast(item);
                    item = channel.tryReceive();
                }
                Log.d("CXCP", "PruningProcessingQueue: Pruning " + pending);
                ((BatchProcessor) queue.processor).process(pending);
                return UnitValue.INSTANCE;
            }
            case 15: {
                ServiceState state = (ServiceState) this.capture1;
                ResultUtils.throwOnFailure(obj);
                QuickSettingsTileService service = (QuickSettingsTileService) this.capture2;
                int version = QuickSettingsTileService.stateVersion;
                Tile tile = TileCompat.getTile(service);
                // Without a tile, nothing is updated.
                if (tile != null) {
                    // Running shows active with the running text; starting or pending shows active
                    // with the busy text; any other state shows inactive with the stopped text.
                    if (state instanceof ServiceRunning) {
                        TileCompat.markActive(tile);
                        tile.setLabel(TileTexts.label(service));
                        tile.setContentDescription(TileTexts.runningDescription(service));
                        // Tile.setSubtitle exists only from API 29, so older devices get just the
                        // label and description.
                        if (Build.VERSION.SDK_INT >= 29) {
                            tile.setSubtitle(TileTexts.runningDescription(service));
                        }
                    } else if ((state instanceof ServiceStarting) || (state instanceof ServicePending)) {
                        TileCompat.markActive(tile);
                        tile.setLabel(TileTexts.label(service));
                        tile.setContentDescription(TileTexts.busyDescription(service));
                        if (Build.VERSION.SDK_INT >= 29) {
                            tile.setSubtitle(TileTexts.busyDescription(service));
                        }
                    } else {
                        TileCompat.markInactive(tile);
                        tile.setLabel(TileTexts.label(service));
                        tile.setContentDescription(TileTexts.stoppedDescription(service));
                        if (Build.VERSION.SDK_INT >= 29) {
                            tile.setSubtitle(TileTexts.stoppedDescription(service));
                        }
                    }
                    // Pushes the label, description and state changes to the system UI.
                    tile.updateTile();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                ResultUtils.throwOnFailure(obj);
                // An empty set leaves the template untouched and skips any refresh.
                if (!((Set) this.capture1).isEmpty()) {
                    Set set = (Set) this.capture1;
                    SessionConfigResolver resolver = new SessionConfigResolver(set, true);
                    // The merged config is used only when the collector reports it valid;
                    // otherwise the template stays 1.
                    MergedConfig merged = ((ConfigCollector) resolver.collector.getValue()).isValid() ? (MergedConfig) resolver.mergedConfig.getValue() : null;
                    // Resolves to 1 unless a merged session spec names a template other than -1.
                    // Example: spec template 3 gives 3; spec template -1 or a missing spec gives
                    // 1.
                    int templateType = 1;
                    if (merged != null) {
                        SessionSpec spec = merged.sessionSpec;
                        if (spec != null) {
                            int specTemplate = spec.templateType;
                            if (specTemplate != -1) {
                                templateType = specTemplate;
                            }
                        } else {
                            templateType = 1;
                        }
                    }
                    CaptureController controller = (CaptureController) this.capture2;
                    boolean changed = false;
                    // The template is compared and written under the controller lock. refresh runs
                    // after the lock is released, and only when the value actually changed.
                    synchronized (controller.lock) {
                        CaptureController current = (CaptureController) this.capture2;
                        if (current.templateType != templateType) {
                            current.templateType = templateType;
                            changed = true;
                        }
                    }
                    if (changed) {
                        controller.refresh();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 17:
                return applyCameraSettings(obj);
            default: {
                ResultUtils.throwOnFailure(obj);
                // Attaches the resolver to the host's current session.
                SessionConfigResolver resolver = (SessionConfigResolver) this.capture1;
                SessionHandle session = ((SessionHost) this.capture2).session;
                resolver.attach(session);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Used by create for the cases that set the receiver afterwards; capture1 stays null until
     * create assigns it.
     */
    public SuspendActionContinuation(Object capture2, ContinuationHandle completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capture2 = capture2;
    }

    /**
     * Used by create for cases that copy both captures; the completion-first constructor serves
     * cases 16 and 17 the same way.
     */
    public SuspendActionContinuation(Object capture1, Object capture2, ContinuationHandle completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }
}
