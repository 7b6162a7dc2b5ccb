package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class SecuenciaVO implements Serializable {
    
    
	private static final long serialVersionUID = 1L;
        

        /**
         * The fields are public, so direct writes bypass the setters. Both paths change the same
         * value.
         */
        public  String sNombre;
        public  String sValor;

    /**
     * @return  the sNombre
     */
    public String getsNombre() {
        return sNombre;
    }

    /**
     * @param aSNombre the sNombre to set
     */
    public void setsNombre(String aSNombre) {
        sNombre = aSNombre;
    }

    /**
     * @return  the sValor
     */
    public String getsValor() {
        return sValor;
    }

    /**
     * @param aSValor the sValor to set
     */
    public void setsValor(String aSValor) {
        sValor = aSValor;
    }

}
