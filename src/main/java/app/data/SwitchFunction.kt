/*
 * Implements a one-argument function whose behaviour is fixed at construction by caseIndex: invoke
 * casts its argument to the type the chosen case expects and returns that case's result. Cases 3
 * to 6 step through query results row by row and build entity objects, always closing the
 * statement in a finally block. Most other cases read a field, unwrap a Context or View, set flags
 * on the argument and return Unit, or look up a value for a bo.d_2. Any index outside 0 to 28,
 * negatives included, takes the final else branch.
 */
package app.data

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.database.factories.MapOverlayEntity
import app.database.factories.MapPreset
import app.database.factories.MapPresetLayer
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import java.lang.ref.WeakReference

/**
 * Several small functions, selected by [caseIndex].
 */
class SwitchFunction(
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Every case begins by casting p1, so a null or wrongly typed argument throws before any other
     * work. The when is used as an expression, so each branch's last value is the result; cases 3
     * to 6 return their collection explicitly, which gives the same value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Case 0 returns the folder's guid unchanged.
            0 -> {
                (p1 as Folder).guid
            }
            1 -> {
                (p1 as Folder).getName()
            }
            // Case 2 formats a pair as a key, optionally followed by a value: ("a", null) gives
            // "a", while ("a", 1) gives "a=1". Only a null second element drops the "=" part; an
            // empty value still produces "a=".
            2 -> {
                val p1Cast = p1 as Pair<String, Any?>
                if (p1Cast.second == null) p1Cast.first else "${p1Cast.first}=${p1Cast.second}"
            }
            // Case 3 turns every MapOverlay row into a MapOverlayEntity and returns them as an
            // ArrayList; an empty table gives an empty list.
            3 -> {
                val connection = p1 as b3.a_2
                // The query has no ORDER BY, so the order of the returned list is whatever order
                // the rows are produced in.
                val _stmtN = connection.o0("SELECT * FROM MapOverlay")
                val result = ArrayList<MapOverlayEntity>()
                try {
                    // All six values from ks.a_2.B are obtained once, before the loop, and reused
                    // for every row.
                    val guidIndexN = ks.a_2.B(_stmtN, "guid")
                    val sourceKeyIndexN = ks.a_2.B(_stmtN, "source_key")
                    val opacityIndexN = ks.a_2.B(_stmtN, "opacity")
                    val createdTimeIndexN = ks.a_2.B(_stmtN, "created_time")
                    val lastUsedTimeIndexN = ks.a_2.B(_stmtN, "last_used_time")
                    val idIndexN = ks.a_2.B(_stmtN, "id")
                    // The loop runs once per row for as long as m0() returns true; it adds exactly
                    // one entity per row.
                    while (_stmtN.m0()) {
                        val item: MapOverlayEntity
                        // guid and source_key are read with no null check, unlike the two time
                        // columns below.
                        val _tmpGuid: String = _stmtN.X(guidIndexN)
                        val _tmpSourceKey: String = _stmtN.X(sourceKeyIndexN)
                        val _tmpOpacity: Double = _stmtN.getDouble(opacityIndexN)
                        // A NULL created_time stays null in the entity instead of becoming a
                        // number.
                        val _tmpCreatedTime: Long?
                        if (_stmtN.isNull(createdTimeIndexN)) {
                            _tmpCreatedTime = null
                        } else {
                            _tmpCreatedTime = _stmtN.getLong(createdTimeIndexN)
                        }
                        val _tmpLastUsedTime: Long?
                        if (_stmtN.isNull(lastUsedTimeIndexN)) {
                            _tmpLastUsedTime = null
                        } else {
                            _tmpLastUsedTime = _stmtN.getLong(lastUsedTimeIndexN)
                        }
                        // id is read as a plain Long with no null check.
                        val _tmpId: Long = _stmtN.getLong(idIndexN)
                        item =
                            MapOverlayEntity(
                                _tmpGuid,
                                _tmpSourceKey,
                                _tmpOpacity,
                                _tmpCreatedTime,
                                _tmpLastUsedTime,
                                _tmpId,
                            )
                        result.add(item)
                    }
                } finally {
                    // Closing in finally releases the statement even when a read or the
                    // constructor throws; in that case the exception propagates and the partial
                    // list is never returned.
                    _stmtN.close()
                }

                return result
            }
            // Case 4 repeats case 3 step for step, with the same query, the same columns and the
            // same mapping, so a change to one does not reach the other.
            4 -> {
                val connection = p1 as b3.a_2
                val _stmtN = connection.o0("SELECT * FROM MapOverlay")
                val result = ArrayList<MapOverlayEntity>()
                try {
                    val guidIndexN = ks.a_2.B(_stmtN, "guid")
                    val sourceKeyIndexN = ks.a_2.B(_stmtN, "source_key")
                    val opacityIndexN = ks.a_2.B(_stmtN, "opacity")
                    val createdTimeIndexN = ks.a_2.B(_stmtN, "created_time")
                    val lastUsedTimeIndexN = ks.a_2.B(_stmtN, "last_used_time")
                    val idIndexN = ks.a_2.B(_stmtN, "id")
                    while (_stmtN.m0()) {
                        val item: MapOverlayEntity
                        val _tmpGuid: String = _stmtN.X(guidIndexN)
                        val _tmpSourceKey: String = _stmtN.X(sourceKeyIndexN)
                        val _tmpOpacity: Double = _stmtN.getDouble(opacityIndexN)
                        val _tmpCreatedTime: Long?
                        if (_stmtN.isNull(createdTimeIndexN)) {
                            _tmpCreatedTime = null
                        } else {
                            _tmpCreatedTime = _stmtN.getLong(createdTimeIndexN)
                        }
                        val _tmpLastUsedTime: Long?
                        if (_stmtN.isNull(lastUsedTimeIndexN)) {
                            _tmpLastUsedTime = null
                        } else {
                            _tmpLastUsedTime = _stmtN.getLong(lastUsedTimeIndexN)
                        }
                        val _tmpId: Long = _stmtN.getLong(idIndexN)
                        item =
                            MapOverlayEntity(
                                _tmpGuid,
                                _tmpSourceKey,
                                _tmpOpacity,
                                _tmpCreatedTime,
                                _tmpLastUsedTime,
                                _tmpId,
                            )
                        result.add(item)
                    }
                } finally {
                    _stmtN.close()
                }

                return result
            }
            // Case 5 groups each MapPreset with its MapPresetLayer rows from a single LEFT JOIN
            // query.
            5 -> {
                val connection = p1 as b3.a_2
                val _stmtN =
                    connection.o0("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id")
                // A LinkedHashMap keeps presets in the order their first row appears. Rows whose
                // MapPreset objects are equal under MapPreset's equals and hashCode share one
                // list.
                val _collectionMapPresetLayer = LinkedHashMap<MapPreset, MutableList<MapPresetLayer>>()
                try {
                    // s2.g_2.b is given the result's column names and two name lists, one for each
                    // table. The result is read as two rows whose positions match those lists.
                    val columnNamesToIndices =
                        s2.g_2.b(
                            _stmtN.getColumnNames(), arrayOf(
                                arrayOf("id", "name", "description", "sourceId", "created_time", "updated_time", "last_used_time", "dirty", "numericId"),
                                arrayOf("id", "preset_id", "key", "opacity", "config", "order"),
                            ),
                        )
                    // Indices [0][0] to [0][8] follow the nine preset names in order, and [1][0]
                    // to [1][5] follow the six layer names.
                    val _currentKeyIndex: Int = columnNamesToIndices[0][0]
                    val _currentKeyIndex_1: Int = columnNamesToIndices[0][1]
                    val _currentKeyIndex_2: Int = columnNamesToIndices[0][2]
                    val _currentKeyIndex_3: Int = columnNamesToIndices[0][3]
                    val _currentKeyIndex_4: Int = columnNamesToIndices[0][4]
                    val _currentKeyIndex_5: Int = columnNamesToIndices[0][5]
                    val _currentKeyIndex_6: Int = columnNamesToIndices[0][6]
                    val _currentKeyIndex_7: Int = columnNamesToIndices[0][7]
                    val _currentKeyIndex_8: Int = columnNamesToIndices[0][8]
                    val _currentKeyIndex_9: Int = columnNamesToIndices[1][0]
                    val _currentKeyIndex_10: Int = columnNamesToIndices[1][1]
                    val _currentKeyIndex_11: Int = columnNamesToIndices[1][2]
                    val _currentKeyIndex_12: Int = columnNamesToIndices[1][3]
                    val _currentKeyIndex_13: Int = columnNamesToIndices[1][4]
                    val _currentKeyIndex_14: Int = columnNamesToIndices[1][5]
                    // Each joined row yields one preset key and at most one layer.
                    while (_stmtN.m0()) {
                        val _tmpKey: MapPreset
                        val _tmpId: String = _stmtN.X(_currentKeyIndex)
                        val _tmpName: String = _stmtN.X(_currentKeyIndex_1)
                        val _tmpDescription: String?
                        if (_stmtN.isNull(_currentKeyIndex_2)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmtN.X(_currentKeyIndex_2)
                        }
                        val _tmpSourceId: String?
                        if (_stmtN.isNull(_currentKeyIndex_3)) {
                            _tmpSourceId = null
                        } else {
                            _tmpSourceId = _stmtN.X(_currentKeyIndex_3)
                        }
                        val _tmpCreatedTime: Long?
                        if (_stmtN.isNull(_currentKeyIndex_4)) {
                            _tmpCreatedTime = null
                        } else {
                            _tmpCreatedTime = _stmtN.getLong(_currentKeyIndex_4)
                        }
                        val _tmpUpdatedTime: Long?
                        if (_stmtN.isNull(_currentKeyIndex_5)) {
                            _tmpUpdatedTime = null
                        } else {
                            _tmpUpdatedTime = _stmtN.getLong(_currentKeyIndex_5)
                        }
                        val _tmpLastUsedTime: Long?
                        if (_stmtN.isNull(_currentKeyIndex_6)) {
                            _tmpLastUsedTime = null
                        } else {
                            _tmpLastUsedTime = _stmtN.getLong(_currentKeyIndex_6)
                        }
                        // dirty is stored as an integer. NULL stays null, 0 becomes false and any
                        // other value becomes true, so 2 gives true.
                        val _tmpDirty: Boolean?
                        val _tmp: Int?
                        if (_stmtN.isNull(_currentKeyIndex_7)) {
                            _tmp = null
                        } else {
                            _tmp = _stmtN.getLong(_currentKeyIndex_7).toInt()
                        }
                        _tmpDirty = _tmp?.let { it != 0 }
                        // numericId is read with no null check, unlike the nullable preset columns
                        // above it.
                        val _tmpNumericId: Long = _stmtN.getLong(_currentKeyIndex_8)
                        _tmpKey =
                            MapPreset(
                                _tmpId,
                                _tmpName,
                                _tmpDescription,
                                _tmpSourceId,
                                _tmpCreatedTime,
                                _tmpUpdatedTime,
                                _tmpLastUsedTime,
                                _tmpDirty,
                                _tmpNumericId,
                            )
                        val _tmpPartialLayers: MutableList<MapPresetLayer>
                        // The key is inserted before the layer columns are checked, so every
                        // preset that appears in the result gets an entry.
                        if (_collectionMapPresetLayer.containsKey(_tmpKey)) {
                            _tmpPartialLayers = _collectionMapPresetLayer.getValue(_tmpKey)
                        } else {
                            _tmpPartialLayers = ArrayList<MapPresetLayer>()
                            _collectionMapPresetLayer.put(_tmpKey, _tmpPartialLayers)
                        }
                        // A LEFT JOIN row for a preset with no layers has all six layer columns
                        // NULL. Skipping it leaves that preset mapped to an empty list: a preset P
                        // with layers L1 and L2 gives {P: [L1, L2]}, and a preset Q with no layers
                        // gives {Q: []}.
                        if (_stmtN.isNull(_currentKeyIndex_9) && _stmtN.isNull(_currentKeyIndex_10) && _stmtN.isNull(_currentKeyIndex_11) && _stmtN.isNull(_currentKeyIndex_12) && _stmtN.isNull(_currentKeyIndex_13) && _stmtN.isNull(_currentKeyIndex_14)) {
                            continue
                        }
                        val _item: MapPresetLayer
                        // Once any layer column is non-null, id, preset_id and key are read with
                        // no null check.
                        val _tmpId_1: String = _stmtN.X(_currentKeyIndex_9)
                        val _tmpPresetId: String = _stmtN.X(_currentKeyIndex_10)
                        val _tmpKey_1: String = _stmtN.X(_currentKeyIndex_11)
                        val _tmpOpacity: Double = _stmtN.getDouble(_currentKeyIndex_12)
                        val _tmpConfig: String?
                        if (_stmtN.isNull(_currentKeyIndex_13)) {
                            _tmpConfig = null
                        } else {
                            _tmpConfig = _stmtN.X(_currentKeyIndex_13)
                        }
                        // Long.toInt keeps only the low 32 bits, so an order above Int.MAX_VALUE
                        // would wrap.
                        val _tmpOrder: Int = _stmtN.getLong(_currentKeyIndex_14).toInt()
                        _item =
                            MapPresetLayer(
                                _tmpId_1,
                                _tmpPresetId,
                                _tmpKey_1,
                                _tmpOpacity,
                                _tmpConfig,
                                _tmpOrder,
                            )
                        // Layers are appended in row order, and the query sets no order for them.
                        _tmpPartialLayers.add(_item)
                    }
                } finally {
                    // The statement is closed whether or not mapping succeeds.
                    _stmtN.close()
                }

                // The returned map is the same LinkedHashMap built above, with MapPreset keys and
                // mutable layer lists.
                return _collectionMapPresetLayer
            }
            // Case 6 repeats case 5 exactly, with the same join, the same column lists and the
            // same grouping rules.
            6 -> {
                val connection = p1 as b3.a_2
                val _stmtN =
                    connection.o0("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id")
                val _collectionMapPresetLayer = LinkedHashMap<MapPreset, MutableList<MapPresetLayer>>()
                try {
                    val columnNamesToIndices =
                        s2.g_2.b(
                            _stmtN.getColumnNames(), arrayOf(
                                arrayOf("id", "name", "description", "sourceId", "created_time", "updated_time", "last_used_time", "dirty", "numericId"),
                                arrayOf("id", "preset_id", "key", "opacity", "config", "order"),
                            ),
                        )
                    val _currentKeyIndex: Int = columnNamesToIndices[0][0]
                    val _currentKeyIndex_1: Int = columnNamesToIndices[0][1]
                    val _currentKeyIndex_2: Int = columnNamesToIndices[0][2]
                    val _currentKeyIndex_3: Int = columnNamesToIndices[0][3]
                    val _currentKeyIndex_4: Int = columnNamesToIndices[0][4]
                    val _currentKeyIndex_5: Int = columnNamesToIndices[0][5]
                    val _currentKeyIndex_6: Int = columnNamesToIndices[0][6]
                    val _currentKeyIndex_7: Int = columnNamesToIndices[0][7]
                    val _currentKeyIndex_8: Int = columnNamesToIndices[0][8]
                    val _currentKeyIndex_9: Int = columnNamesToIndices[1][0]
                    val _currentKeyIndex_10: Int = columnNamesToIndices[1][1]
                    val _currentKeyIndex_11: Int = columnNamesToIndices[1][2]
                    val _currentKeyIndex_12: Int = columnNamesToIndices[1][3]
                    val _currentKeyIndex_13: Int = columnNamesToIndices[1][4]
                    val _currentKeyIndex_14: Int = columnNamesToIndices[1][5]
                    while (_stmtN.m0()) {
                        val _tmpKey: MapPreset
                        val _tmpId: String = _stmtN.X(_currentKeyIndex)
                        val _tmpName: String = _stmtN.X(_currentKeyIndex_1)
                        val _tmpDescription: String?
                        if (_stmtN.isNull(_currentKeyIndex_2)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmtN.X(_currentKeyIndex_2)
                        }
                        val _tmpSourceId: String?
                        if (_stmtN.isNull(_currentKeyIndex_3)) {
                            _tmpSourceId = null
                        } else {
                            _tmpSourceId = _stmtN.X(_currentKeyIndex_3)
                        }
                        val _tmpCreatedTime: Long?
                        if (_stmtN.isNull(_currentKeyIndex_4)) {
                            _tmpCreatedTime = null
                        } else {
                            _tmpCreatedTime = _stmtN.getLong(_currentKeyIndex_4)
                        }
                        val _tmpUpdatedTime: Long?
                        if (_stmtN.isNull(_currentKeyIndex_5)) {
                            _tmpUpdatedTime = null
                        } else {
                            _tmpUpdatedTime = _stmtN.getLong(_currentKeyIndex_5)
                        }
                        val _tmpLastUsedTime: Long?
                        if (_stmtN.isNull(_currentKeyIndex_6)) {
                            _tmpLastUsedTime = null
                        } else {
                            _tmpLastUsedTime = _stmtN.getLong(_currentKeyIndex_6)
                        }
                        val _tmpDirty: Boolean?
                        val _tmp_1: Int?
                        if (_stmtN.isNull(_currentKeyIndex_7)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmtN.getLong(_currentKeyIndex_7).toInt()
                        }
                        _tmpDirty = _tmp_1?.let { it != 0 }
                        val _tmpNumericId: Long = _stmtN.getLong(_currentKeyIndex_8)
                        _tmpKey =
                            MapPreset(
                                _tmpId,
                                _tmpName,
                                _tmpDescription,
                                _tmpSourceId,
                                _tmpCreatedTime,
                                _tmpUpdatedTime,
                                _tmpLastUsedTime,
                                _tmpDirty,
                                _tmpNumericId,
                            )
                        val _tmpPartialLayers: MutableList<MapPresetLayer>
                        if (_collectionMapPresetLayer.containsKey(_tmpKey)) {
                            _tmpPartialLayers = _collectionMapPresetLayer.getValue(_tmpKey)
                        } else {
                            _tmpPartialLayers = ArrayList<MapPresetLayer>()
                            _collectionMapPresetLayer.put(_tmpKey, _tmpPartialLayers)
                        }
                        if (_stmtN.isNull(_currentKeyIndex_9) && _stmtN.isNull(_currentKeyIndex_10) && _stmtN.isNull(_currentKeyIndex_11) && _stmtN.isNull(_currentKeyIndex_12) && _stmtN.isNull(_currentKeyIndex_13) && _stmtN.isNull(_currentKeyIndex_14)) {
                            continue
                        }
                        val _item: MapPresetLayer
                        val _tmpId_1: String = _stmtN.X(_currentKeyIndex_9)
                        val _tmpPresetId: String = _stmtN.X(_currentKeyIndex_10)
                        val _tmpKey_1: String = _stmtN.X(_currentKeyIndex_11)
                        val _tmpOpacity: Double = _stmtN.getDouble(_currentKeyIndex_12)
                        val _tmpConfig: String?
                        if (_stmtN.isNull(_currentKeyIndex_13)) {
                            _tmpConfig = null
                        } else {
                            _tmpConfig = _stmtN.X(_currentKeyIndex_13)
                        }
                        val _tmpOrder: Int = _stmtN.getLong(_currentKeyIndex_14).toInt()
                        _item =
                            MapPresetLayer(
                                _tmpId_1,
                                _tmpPresetId,
                                _tmpKey_1,
                                _tmpOpacity,
                                _tmpConfig,
                                _tmpOrder,
                            )
                        _tmpPartialLayers.add(_item)
                    }
                } finally {
                    _stmtN.close()
                }

                return _collectionMapPresetLayer
            }
            // Cases 7 and 8 return p1 itself after checking that it is a non-null List; nothing is
            // copied.
            7 -> {
                p1 as List<*>
            }
            8 -> {
                p1 as List<*>
            }
            // Case 9 unwraps only one level: it returns the base context of a ContextWrapper and
            // null for any other Context, even when that base is itself a wrapper.
            9 -> {
                p1 as Context
                if (p1 is ContextWrapper) p1.baseContext else null
            }
            // Case 10 behaves the same as cases 9 and 14.
            10 ->
            {
                p1 as Context
                if (p1 is ContextWrapper) p1.baseContext else null
            }
            11 ->
            {
                // Case 11 resets fields a and b of the argument to 0 and returns Unit.
                p1 as h2.d_2
                p1.a = 0
                p1.b = 0
                Unit
            }
            12 ->
            {
                // Case 12 sets field a to true and returns Unit.
                p1 as h2.u0
                p1.a = true
                Unit
            }
            13 ->
            {
                // Case 13 only checks the argument's type; its result is the value of h2.s_2() and
                // does not otherwise depend on p1.
                p1 as a2.c_2
                h2.s_2()
            }
            14 ->
            {
                // Case 14 gives the same one-level unwrap as case 9.
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            15 ->
            {
                // Case 15 returns the context only when it is an Activity itself. A ContextWrapper
                // around an Activity yields null, because nothing is unwrapped here.
                val context = p1 as Context
                if (context is Activity) context else null
            }
            16 ->
            {
                // Case 16 returns field c of the argument.
                p1 as h2.b0_2
                p1.c
            }
            17 ->
            {
                // Case 17 calls k with entry.h.a only when the argument is also an h2.d0_2, and
                // returns null for any other h2.b0_2.
                val entry = p1 as h2.b0_2
                if (entry is h2.d0_2) entry.k(entry.h.a) else null
            }
            18 ->
            {
                // Case 18 returns the parent only when that parent is a View; a parent that is not
                // a View, or no parent, gives null.
                val view = p1 as View
                val parent = view.parent
                if (parent is View) parent else null
            }
            19 ->
            {
                // Case 19 reads the tag stored under R.id.nav_controller_view_tag on this view
                // only, without walking up to parent views.
                val view = p1 as View
                // The tag may hold either a WeakReference or the h2.f0_2 value directly, so both
                // forms are accepted.
                val controller: Any? = view.getTag(R.id.nav_controller_view_tag)
                if (controller is WeakReference<*>) {
                    // A cleared reference gives null, while a referent of any other type makes the
                    // nullable cast throw.
                    controller.get() as h2.f0_2?
                } else if (controller is h2.f0_2) {
                    controller
                } else {
                    // A missing tag, or a tag of any other type, gives null.
                    null
                }
            }
            20 ->
            {
                // Case 20 sets field b to true and returns Unit.
                p1 as h2.j0_2
                p1.b = true
                Unit
            }
            21 ->
            {
                // Case 21 only checks that p1 is an im.h_2 and then returns Unit.
                p1 as im.h_2
                Unit
            }
            22 ->
            {
                // Case 22 wraps the string in single quotes, so abc becomes 'abc'.
                val p1Cast = p1 as String
                "'$p1Cast'"
            }
            23 ->
            {
                // Case 23 appends b, c and d to the collection in field a, in that order.
                p1 as c5.f_2
                p1.a.add(p1.b)
                p1.a.add(p1.c)
                p1.a.add(p1.d)
                Unit
            }
            24 ->
            {
                // Case 24 sets flags c and e to true and returns Unit.
                p1 as or.i_2
                p1.c = true
                p1.e = true
                Unit
            }
            25 ->
            {
                // Case 25 returns the pair's first element and ignores the second.
                p1 as Pair<String, *>
                p1.first
            }
            26 ->
            {
                // Case 26 checks the argument's type and returns j2.f_2.a_2(), which is called
                // without p1.
                p1 as a2.c_2
                j2.f_2.a_2()
            }
            27 ->
            {
                // Case 27 sets flags a, d, f and g on the argument to true and returns Unit.
                p1 as or.i_2

                p1.a = true
                p1.d = true
                p1.f = true
                p1.g = true
                Unit
            }
            28 ->
            {
                // Case 28 returns the lookup result itself, which may be null.
                val kClass = p1 as bo.d_2
                // a.a_2.B is tried first. jr.d_2 is built only when that lookup gives null and
                // c1Check accepts the class; otherwise the result is null.
                val serializer: jr.b_2? =
                    a.a_2.B(kClass)
                        ?: if (c1Check(kClass)) jr.d_2(kClass) else null
                serializer
            }
            else ->
            {
                // The fallback branch repeats case 28's lookup with the same order and conditions.
                val kClass = p1 as bo.d_2
                val serializer: jr.b_2? =
                    a.a_2.B(kClass)
                        ?: if (c1Check(kClass)) jr.d_2(kClass) else null
                // Only a non-null result is passed to i3.q_2.x; a null lookup returns null without
                // that call.
                if (serializer != null) i3.q_2.x(serializer) else null
            }
        }
    }

    /**
     * Delegates the test used by case 28 and the fallback branch to nr.c1_2.h.
     */
    private fun c1Check(kClass: bo.d_2): Boolean = nr.c1_2.h(kClass)
}
