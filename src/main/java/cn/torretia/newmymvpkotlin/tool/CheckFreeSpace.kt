/*
 * Reads storage and RAM figures through StatFs and ActivityManager and turns them into a low-space
 * flag, readable size strings or plain numbers. Each method builds its own StatFs, so every call
 * reflects the filesystem at that moment. The string variants format byte totals with Formatter
 * using AppDisposition.appContext, which must be initialized first. The public size methods use
 * the external storage path, and internal data-directory figures are read only by private helpers.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CheckFreeSpace {
    fun checkFreeSpace(): Boolean {
        val freeSpace = getSDFreeSpace()
        // The threshold is 300 MiB (1024*300*1024 = 314,572,800 bytes), and true means free space
        // is below it, that is, storage is low.
        if (freeSpace < 1024 * 300 * 1024) {
            return true
        }
        return false
    }

    /**
     * 获取SD卡剩余空间，这就是所有程序可以用来分配的存储空间
     */
    private fun getSDFreeSpace(): Long {
        val statFs = StatFs(Environment.getExternalStorageDirectory().absolutePath)
        val blocks = statFs.blockSizeLong
        val availaBlocks = statFs.availableBlocksLong
        // Free bytes = available blocks × block size, so 1,000 blocks of 4,096 bytes give
        // 4,096,000 bytes.
        return availaBlocks * blocks
    }
    fun getSdSize():String{
       // Joins the formatted available and total sizes of external storage as "available/total".
       return getSDAvailableSize()+"/"+getSDTotalSize()
    }
    fun getNewSdSizeFen():Double{
        // Gives the percentage of external storage still free: the ratio is rounded half-up to 4
        // decimals, then multiplied by 100 and set to 2 decimals, so 25 GB free of 100 GB gives
        // 0.2500 and then 25.00. A total size of zero makes divide throw ArithmeticException.
        return BigDecimal(getSDAvailableSizeLong()).divide(BigDecimal(getSDTotalSizeLong()), 4, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }
    /**
     * 获取SD卡总的存储空间
     */
    fun getSDTotalSize(): String {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // blockSize and blockCount are Int, so both are widened to Long before multiplying and the
        // byte product cannot overflow Int.
        val blockSize = stat.blockSize.toLong()
        val totalBlocks = stat.blockCount.toLong()
        return Formatter.formatFileSize(AppDisposition.appContext, blockSize * totalBlocks)
    }
    fun getSDTotalSizeLong(): Long {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val blockSize = stat.blockSize.toLong()
        val totalBlocks = stat.blockCount.toLong()
        return blockSize * totalBlocks
    }

    /**
     * 获取SD卡可用的存储空间
     */
    fun getSDAvailableSize(): String {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val blkSize = stat.blockSize.toLong()
        val blocksAvailable = stat.availableBlocks.toLong()
        return Formatter.formatFileSize(AppDisposition.appContext, blkSize * blocksAvailable)
    }
    private fun getSDAvailableSizeLong(): Long {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val blkSize = stat.blockSize.toLong()
        val blocksAvailable = stat.availableBlocks.toLong()
        return blkSize * blocksAvailable
    }
    /**
     * 获取应用所能获得的总的的存储空间
     */
    private fun getAllTotalSize(): String {
        //内存存储空间
        val dataFileStats = StatFs(Environment.getDataDirectory().path)
        val dataBlkSize = dataFileStats.blockSize.toLong()
        val dataTotalBlocks = dataFileStats.blockCount.toLong()

        //SD卡存储空间
        val sdcardFile = Environment.getExternalStorageDirectory()
        val sdStats = StatFs(sdcardFile.path)
        val sdBlkSize = sdStats.blockSize.toLong()
        val sdTotalBlocks = sdStats.blockCount.toLong()
        // Adds internal data and external storage capacities before formatting, so the result is
        // one combined size.
        return Formatter.formatFileSize(AppDisposition.appContext, dataBlkSize * dataTotalBlocks + sdBlkSize * sdTotalBlocks)
    }

    /**
     * 获得机身内存总大小
     */
    private fun getRomTotalSize(): String {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSize.toLong()
        val totalBlocks = stat.blockCount.toLong()
        return Formatter.formatFileSize(AppDisposition.appContext, blockSize * totalBlocks)
    }

    /**
     * 获得机身可用内存
     */
    private fun getRomAvailableSize(): String {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSize.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        return Formatter.formatFileSize(AppDisposition.appContext, blockSize * availableBlocks)
    }
    fun getHaveMemory(): List<Double> {
        val manager = AppDisposition.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        // Uses decimal units (1,000,000 bytes per MB) with integer division, so fractions of a MB
        // are dropped before any formatting.
        val bytesPerMb = 1000000L
        // 手机空闲内存（MB）
        val strAvailMem = info.availMem / bytesPerMb

        // 手机总内存（MB）
        val strTotalMem = info.totalMem / bytesPerMb

        val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT))//格式化小数
        // 总内存
        val strTotalMem_ = decimalFormat.format(strTotalMem.toFloat() / 1000f).toDouble()
        // 获得当前可用内存
        val strAvailMem_ = decimalFormat.format(strAvailMem.toFloat() / 1000f).toDouble()
        // 获得已使用内存
        val strCanalMem_ = decimalFormat.format((strTotalMem - strAvailMem).toFloat() / 1000f).toDouble()
        // Values are in GB (MB/1000, two decimals), ordered total, available, used, so 8,000 MB
        // total and 3,500 MB free give [8.0, 3.5, 4.5].
        return listOf(strTotalMem_, strAvailMem_, strCanalMem_)
    }

}
