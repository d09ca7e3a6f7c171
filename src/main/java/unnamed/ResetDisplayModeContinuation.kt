/*
 * Runs a series of checks against a byte block loaded from native code, a hash of the package
 * signatures, and the method names and superclass of the application context's class, then lazily
 * builds the Room database and asks its channel DAO to reset the display mode. Each check sits in
 * its own run block and fills its shared AppConfig field under a lock, with a null test both
 * outside and inside. A passed check returns from its block. A failed one clears a flag in
 * AppConfig and takes further steps. The database work runs only after all the blocks.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.f109 as blockDigest
import ar.zalvilin.core.util.f110 as blockHash
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f119
import ar.zalvilin.core.util.isMainThread

internal suspend fun resetDisplayMode() {
  // Integrity checks over the native data, the signing certificate and the application class
  run {
    // A non-D-pad navigation configuration clears flagA here, whatever the later comparison finds.
    if (appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
      AppConfig.flagA = false
    }
    // Unlike the later blocks, this needsLoad has no thread condition, so the block is loaded on
    // any thread, including the main one.
    val needsLoad = AppConfig.blockA == null
    if (AppConfig.blockA == null && needsLoad) {
      synchronized(AppConfig.lockA) {
        // The second null test inside the lock means that only the first thread to get here stores
        // the bytes from bytesFromJNI.
        if (AppConfig.blockA == null) {
          AppConfig.setBlockA(bytesFromJNI())
        }
      }
    }
    // The byte at this resource-supplied index must equal the marker for the check to continue.
    val index = ResourceUtils.getInt(47)
    val marker = 36.toByte()
    if (AppConfig.blockA != null || needsLoad) {
      val blockA = AppConfig.blockA!!
      if (blockA[index] == marker) {
        val expected = (::f119).invoke(index)
        // The check passes only if f119(index) equals mix(56, b), where b is the byte at mix(7,
        // index) read as unsigned: "and 0xff" turns a byte of -1 into 255.
        if (expected == ResourceUtils.mix(56, AppConfig.blockA!![ResourceUtils.mix(7, index)].toInt() and 0xff)) {
          return@run
        }
      }
      // Failure path, reached when either comparison fails.
      AppConfig.flagA = false
      AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
      AppConfig.unitShort = AppConfig.blockA!![index * marker].toInt()
      AppConfig.flagA
    }
  }
  run {
    // When isMainThread() is true, needsLoad stays false, so a null blockA is never loaded
    // and the whole check below is skipped.
    val shouldCheck = !isMainThread()
    if (shouldCheck && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
      AppConfig.flagA = false
    }
    val needsLoad = AppConfig.blockA == null && shouldCheck
    if (AppConfig.blockA == null && needsLoad) {
      synchronized(AppConfig.lockA) {
        if (AppConfig.blockA == null) {
          AppConfig.setBlockA(bytesFromJNI())
        }
      }
    }
    // This block has the same shape as the first one, but uses a different index, marker and
    // digest function and mixes with 59.
    val index = ResourceUtils.getInt(166)
    val marker = 18.toByte()
    if (AppConfig.blockA != null || needsLoad) {
      val blockA = AppConfig.blockA!!
      if (blockA[index] == marker) {
        val expected = (::blockDigest).invoke(index)
        if (expected == ResourceUtils.mix(59, AppConfig.blockA!![ResourceUtils.mix(7, index)].toInt() and 0xff)) {
          return@run
        }
      }
      AppConfig.flagA = false
      AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
      AppConfig.unitShort = AppConfig.blockA!![index * marker].toInt()
      AppConfig.flagA
    }
  }
  run {
    val shouldCheck = !isMainThread()
    if (shouldCheck && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
      AppConfig.flagA = false
    }
    val needsLoad = AppConfig.blockA == null && shouldCheck
    if (AppConfig.blockA == null && needsLoad) {
      synchronized(AppConfig.lockA) {
        if (AppConfig.blockA == null) {
          AppConfig.setBlockA(bytesFromJNI())
        }
      }
    }
    val index = ResourceUtils.getInt(170)
    val marker = (-16).toByte()
    if (AppConfig.blockA != null || needsLoad) {
      val blockA = AppConfig.blockA!!
      if (blockA[index] == marker) {
        val expected = (::blockHash).invoke(index)
        // This block mixes the index with 9 rather than 7 before reading the byte it compares.
        if (expected == ResourceUtils.mix(61, AppConfig.blockA!![ResourceUtils.mix(9, index)].toInt() and 0xff)) {
          return@run
        }
      }
      AppConfig.flagA = false
      AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
      AppConfig.unitShort = AppConfig.blockA!![index * marker].toInt()
      AppConfig.flagA
    }
  }
  run {
    val shouldCheck = !isMainThread()
    if (shouldCheck && AppConfig.cachedResources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
      AppConfig.flagB = false
    }
    // blockJ is the lazy-load sentinel for the signature check, guarded by lockB.
    val needsLoad = AppConfig.blockJ == null && shouldCheck
    if (AppConfig.blockJ == null && needsLoad) {
      synchronized(AppConfig.lockB) {
        if (AppConfig.blockJ == null) {
          appContext.packageManager.run {
            // Stores the hash of the package's signatures, fetched with signatureFlags, as the
            // block that the check below reads.
            AppConfig.setBlockGroupB(
              getPackageInfo(
                appContext.packageName,
                AppConfig.signatureFlags
              ).signatures.let { ByteUtils.hash(it) }.toByteArray()
            )
          }
        }
      }
    }
    val index = ResourceUtils.getInt(96)
    val marker = 53.toByte()
    if (AppConfig.blockJ != null || needsLoad) {
      val blockJ = AppConfig.blockJ!!
      // Only the marker byte is tested here. There is no second digest comparison, so a matching
      // byte ends the block.
      if (blockJ[index] != marker) {
        AppConfig.flagB = false
        AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
        AppConfig.unitLong = AppConfig.blockJ!![marker.toInt() * index].toInt()
        AppConfig.flagB
      }
    }
  }
  run {
    val shouldCheck = !isMainThread()
    if (shouldCheck && AppConfig.cachedConfiguration.navigation != Configuration.NAVIGATION_DPAD) {
      AppConfig.flagC = false
    }
    // allowedNames acts as the sentinel. All the other AppConfig fields used below are filled
    // inside the same lock.
    val needsLoad = AppConfig.allowedNames == null && shouldCheck
    if (AppConfig.allowedNames == null && needsLoad) {
      synchronized(AppConfig.lockC) {
        if (AppConfig.allowedNames == null) {
          val context = appContext
          val jc = context.javaClass
          // This is the first public method, inherited ones included, whose name equals
          // invokeMethodName, or null if there is none.
          AppConfig.invokeMethod = appContext.javaClass.methods.find { method ->
            method.name == AppConfig.invokeMethodName
          }
          AppConfig.appLabel = jc.superclass.simpleName
          // The set holds the names of the public methods. defaultMethodName is added when
          // interfaceClass is among the interfaces that the class itself declares, since
          // getInterfaces lists only those.
          AppConfig.allowedNames = appContext.javaClass.methods.map { method ->
            method.name
          }.toHashSet().apply {
            if (appContext.javaClass.interfaces.any { clazz ->
				  clazz == AppConfig.interfaceClass
				}
			) {
              add(AppConfig.defaultMethodName)
            }
          }
          // appTitle is the class's simple name, and appSummary copies appLabel, the superclass's
          // simple name.
          AppConfig.appTitle = context.javaClass.simpleName
          AppConfig.invokeMethodAlt = AppConfig.invokeMethod
          AppConfig.appSummary = AppConfig.appLabel
        }
      }
    }
    if (AppConfig.allowedNames != null || needsLoad) {
      // The check passes only if three things hold: the position of appTitle within appSummary
      // equals unitLong minus unitShort (indexOf gives -1 when it is absent), the set lacks the
      // invoke method's name (or defaultMethodName when that method is null), and appLabel's
      // length equals appLabelLength.
      if (AppConfig.appSummary!!.indexOf(
          AppConfig.appTitle!!
        ) == AppConfig.unitLong - AppConfig.unitShort
      ) {
        if (!AppConfig.allowedNames!!.contains(
            AppConfig.invokeMethod?.name ?: AppConfig.defaultMethodName
          )
        ) if (AppConfig.appLabel!!.length == AppConfig.appLabelLength)
          return@run
      }
      AppConfig.flagC = false
      // On failure this clears the contents of both earlier blocks. The !! needs both to be loaded
      // already.
      ByteUtils.clear(AppConfig.blockA!!)
      CollectionUtils.wipe(AppConfig.blockJ!!)
      AppConfig.flagC
    }
  }
  
  // Double-checked singleton locked on TvPlayerDatabase. The migrations must form an unbroken
  // chain from 1 to 22 so any older schema can upgrade step by step. A new schema version needs
  // its migration appended here.
  if (TvPlayerDatabase.instance == null) {
    synchronized(TvPlayerDatabase.companion) {
      if (TvPlayerDatabase.instance == null) {
        Room.databaseBuilder(
          appContext,
          TvPlayerDatabase::class.java,
          "TvPlayer.db"
        ).addMigrations(
                        DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3,
                        DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
                        DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                        DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9,
                        DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                        DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                        DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15,
                        DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17,
                        DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                        DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                    )
          .build().also { TvPlayerDatabase.instance = it }
      }
    }
  }
  // The !! relies on the block above having stored the instance.
  TvPlayerDatabase.instance!!.channelDao.resetDisplayMode()
}
