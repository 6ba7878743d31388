/*
 * Room reads and writes DnsRecord rows in the dns_record table, and a lookup by host returns null
 * when no row matches.
 */
package app.dns

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.didiglobal.lolly.data.DnsRecord

/**
 * DNS 记录的数据访问对象
 */
@Dao
interface DnsRecordDao {

    /**
     * On a key conflict, the existing row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DnsRecord)

    @Query("select * from dns_record order by host asc")
    fun getAll(): List<DnsRecord>?

    @Query("select * from dns_record where host = :host")
    fun findByHost(host: String): DnsRecord?

    @Delete
    fun delete(entity: DnsRecord)
}
