package jp.co.syvovio.movieplayer.data.source.catalogs.mapper

import java.util.Calendar
import java.util.Date

/**
 * 日時データ(Catalogs)Mapper
 */
internal interface CatalogsDateTimeMapper {

    /**
     * フォーマット
     *
     * @param text 日時文字列
     * @return Date
     */
    fun mapTime(
        text: String,
    ): Date?

    /**
     * フォーマット
     *
     * @param text 日付文字列
     * @return Calendar
     */
    fun mapDate(
        text: String,
    ): Calendar?
}
