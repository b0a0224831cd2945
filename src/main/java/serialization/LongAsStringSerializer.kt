package serialization

import an.e_2
import an.f_2
import bn.h_2
import ym.i_2

object LongAsStringSerializer:i_2<Long>{
    private val descriptor: f_2 = an.i_2.a("kotlinx.serialization.LongAsStringSerializer", e_2.i_2)

    override fun a(): f_2 = descriptor

    /**
     * Non-numeric or out-of-range text makes toLong throw NumberFormatException.
     */
    override fun b(decoder: bn.f_2): Long {
        return decoder.z().toLong()
    }

    override fun e(encoder: h_2, value: Long) {
        encoder.H(value.toString())
    }
}
