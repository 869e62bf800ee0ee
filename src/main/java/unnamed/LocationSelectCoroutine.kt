/*
 * Runs one of two suspending location jobs, chosen by which public constructor was used: adding a
 * named location from an editor's settings, or loading stored locations into a list model and
 * settling which one is selected. The private constructor packs either job's inputs into shared
 * untyped fields, and invoke casts them back according to variant. The load path compares its
 * index with the model's loadGeneration so that only the latest load updates the model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LocationSelectCoroutine private constructor(
    private val variant: Int,
    private val source: Any,
    private val name: String?,
    private val index: Int,
    private val callback: Any,
) {

    constructor(editor: LocationEditor, name: String, callback: ResultCallback) :
        this(0, editor, name, 0, callback)

    constructor(model: LocationListModel, index: Int, callback: LoadCallback) :
        this(1, model, null, index, callback)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> loadVariantZero(source as LocationEditor, name!!, callback as ResultCallback)
            else -> loadVariantOne(source as LocationListModel, index, callback as LoadCallback)
        }
    }

    private suspend fun loadVariantZero(editor: LocationEditor, name: String, callback: ResultCallback) {
        val repository = editor.repository
        val settings = editor.settings.snapshot()
        val count = repository.addLocation(name, settings)
        editor.reload()
        callback.onResult(count)
    }

    private suspend fun loadVariantOne(model: LocationListModel, index: Int, callback: LoadCallback) {
        val snapshot = model.repository.loadLocations()
        val items: List<LocationItem> = snapshot.locations.map { entry: StoredLocation ->
            val config = entry.config()
            LocationItem(entry.id, config.displayName(), config, entry.extra, entry.state)
        }
        // A newer load was started meanwhile; its result wins.
        if (index != model.loadGeneration) {
            return
        }
        model.items.clear()
        model.items.addAll(items)
        // Keeps the stored active id when it is non-blank and matches a loaded item, otherwise
        // falls back to the first item; for example, active "b" with items a and c gives "a". With
        // no items, the stored id is passed through unchanged.
        val selected = when {
            items.isNotEmpty() ->
                snapshot.activeId?.takeIf { selected ->
                    selected.isNotBlank() && items.any { it.id == selected }
                } ?: items.firstOrNull()?.id

            else -> snapshot.activeId
        }
        if (selected != snapshot.activeId && items.any { it.id == selected }) {
            model.repository.setActiveLocation(selected)
        }
        if (index == model.loadGeneration) {
            model.selectedId.value = selected
            callback.onLoaded()
        }
    }
}
