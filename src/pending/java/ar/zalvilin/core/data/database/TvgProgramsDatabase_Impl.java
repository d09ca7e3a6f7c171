/*
 * Supplies the concrete database for the tvg_programs table and its full-text table: an open
 * helper, an invalidation tracker, converter and migration metadata, and a ProgramDao. Each
 * metadata method builds a fresh collection per call, while programDao hands out one shared DAO
 * created on first use.
 */
package ar.zalvilin.core.data.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ClassKeys;
import unnamed.DaoFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.NoConverters;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.ProgramDao;
import unnamed.TableTracker;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TvgProgramsDatabase_Impl extends TvgProgramsDatabase {
  // kotlin.Lazy built with the default synchronized mode, so concurrent first calls still create
  // only one DAO.
  public final Lazy _programDao;

  public TvgProgramsDatabase_Impl() {
    // The DAO is created on first access.
    this._programDao = LazyKt.lazy(new DaoFactory(0, this));
  }

  @Override
  public final OpenHelper createOpenHelper() {
    return new OpenHelperImpl(this);
  }

  @Override
  public final TableTracker createInvalidationTracker() {
    final Map _shadowTablesMap = new LinkedHashMap<>();
    // Registers tvg_programs_fts under tvg_programs; both table names are also passed to the
    // tracker, with no views.
    _shadowTablesMap.put("tvg_programs_fts", "tvg_programs");
    final Map _viewTables = new LinkedHashMap<>();
    return new TableTracker(this, _shadowTablesMap, _viewTables, "tvg_programs", "tvg_programs_fts");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final Map _typeConvertersMap = new LinkedHashMap<>();
    // ProgramDao is listed with the NoConverters entry.
    _typeConvertersMap.put(ClassKeys.of(ProgramDao.class), NoConverters.INSTANCE);
    return _typeConvertersMap;
  }

  @Override
  public final Map getRequiredTypeConverterClasses() {
    final Map _typeConvertersMap = new LinkedHashMap<>();
    _typeConvertersMap.put(ClassKeys.of(ProgramDao.class), NoConverters.INSTANCE);
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new LinkedHashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations() {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final ProgramDao programDao() {
    // The cast is needed because the Lazy field is raw-typed.
    return (ProgramDao) _programDao.getValue();
  }
}
