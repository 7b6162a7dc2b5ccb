/*
 * Holds the details of one error report: scalar text fields plus three five-slot String arrays
 * (infoErronea, valorErroneo, campoRequerido), each paired with an int counter and reached through
 * both whole-array and indexed accessors. The counters are separate fields that the indexed
 * setters never touch, so callers must set them to match the slots they fill. The fatal and
 * autentificacion flags start false. limpiaCampoRequerido blanks the required-field slots without
 * resetting their counter.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class ErrorVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String numRefOperador;
    private String solicitud;
    private String version;
    private String producto;
    private String clavePasswordUsuario;
    private String segmento;
    private String ultInfvalida;
    /**
     * Slots start as null. Valid indexes are 0 to 4 unless a whole-array setter swaps in an array
     * of another length.
     */
    private String[] infoErronea = new String[5];
    private String[] valorErroneo = new String[5];
    private String errorSistema;
    private String etiquetaSegmento;
    private String ordenErroneo;
    private String numSegErroneo;
    private String[] campoRequerido = new String[5];
    
    private String urAR;
    private String sujeto;
    /**
     * Kept by hand: setInfoErronea(String, int) does not change it, and nothing here ties it to
     * the number of filled slots.
     */
    private int infoErroneaCount = 0;
    private int valorErroneoCount = 0;    
    private boolean fatal = false;
    /**
     * Unlike the other counters it has no initializer, but as an int field it still starts at 0.
     */
    private int campoRequeridoCount;
    private boolean autentificacion = false;

    public ErrorVO() {

    } 

    public String getNumRefOperador() {
        return numRefOperador;
    }

    public void setNumRefOperador(String numRefOperador) {
        this.numRefOperador = numRefOperador;
    }

    public String getSolicitud() {
        return solicitud;
    }

    public void setSolicitud(String solicitud) {
        this.solicitud = solicitud;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getProducto() {
        return producto;
    }

    public void setProducto(String producto) {
        this.producto = producto;
    }

    public String getClavePasswordUsuario() {
        return clavePasswordUsuario;
    }

    public void setClavePasswordUsuario(String clavePasswordUsuario) {
        this.clavePasswordUsuario = clavePasswordUsuario;
    }

    public String getSegmento() {
        return segmento;
    }

    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    public String getUltInfvalida() {
        return ultInfvalida;
    }

    public void setUltInfvalida(String ultInfvalida) {
        this.ultInfvalida = ultInfvalida;
    }

    public String getErrorSistema() {
        return errorSistema;
    }

    public void setErrorSistema(String errorSistema) {
        this.errorSistema = errorSistema;
    }

    public String getEtiquetaSegmento() {
        return etiquetaSegmento;
    }

    public void setEtiquetaSegmento(String etiquetaSegmento) {
        this.etiquetaSegmento = etiquetaSegmento;
    }

    public String getOrdenErroneo() {
        return ordenErroneo;
    }

    public void setOrdenErroneo(String ordenErroneo) {
        this.ordenErroneo = ordenErroneo;
    }

    public String getNumSegErroneo() {
        return numSegErroneo;
    }

    public void setNumSegErroneo(String numSegErroneo) {
        this.numSegErroneo = numSegErroneo;
    }

	/**
	 * @return the urAR
	 */
	public String getUrAR() {
		return urAR;
	}

	/**
	 * @param urAR the urAR to set
	 */
	public void setUrAR(String urAR) {
		this.urAR = urAR;
	}

	/**
	 * @return the sujeto
	 */
	public String getSujeto() {
		return sujeto;
	}

	/**
	 * @param sujeto the sujeto to set
	 */
	public void setSujeto(String sujeto) {
		this.sujeto = sujeto;
	}

	/**
	 * @return the infoErronea
	 */
	public String[] getInfoErronea() {
		return infoErronea;
	}

	/**
	 * @param infoErronea the infoErronea to set
	 */
	public void setInfoErronea(String[] infoErronea) {
		// Stores the caller's array itself, so later writes through either reference are seen by
		// both, and its length becomes the new index bound.
		this.infoErronea = infoErronea;
	}

	/**
	 * @return the valorErroneo
	 */
	public String[] getValorErroneo() {
		return valorErroneo;
	}

	/**
	 * @param valorErroneo the valorErroneo to set
	 */
	public void setValorErroneo(String[] valorErroneo) {
		this.valorErroneo = valorErroneo;
	}
	
	  /**
	   * Throws ArrayIndexOutOfBoundsException for pos below 0 or at or beyond the array length
	   * (five by default); returns null for a slot never written.
	   */
	  public String getInfoErronea(int pos) {
	        return infoErronea[pos];
	    }

	/**
	 * Writes one slot only; infoErroneaCount must be updated separately if it should count this
	 * entry.
	 */
	public void setInfoErronea(String infoErronea, int pos) {
	        this.infoErronea[pos] = infoErronea;
	    }

	 public String getValorErroneo(int pos) {
	        return valorErroneo[pos];
	 }

	 public void setValorErroneo(String valorErroneo, int pos) {
	        this.valorErroneo[pos] = valorErroneo;
	    }

	/**
	 * @return the infoErroneaCount
	 */
	public int getInfoErroneaCount() {
		return infoErroneaCount;
	}

	/**
	 * @param infoErroneaCount the infoErroneaCount to set
	 */
	public void setInfoErroneaCount(int infoErroneaCount) {
		this.infoErroneaCount = infoErroneaCount;
	}

	/**
	 * @return the valorErroneoCount
	 */
	public int getValorErroneoCount() {
		return valorErroneoCount;
	}

	/**
	 * @param valorErroneoCount the valorErroneoCount to set
	 */
	public void setValorErroneoCount(int valorErroneoCount) {
		this.valorErroneoCount = valorErroneoCount;
	}

	/**
	 * @return the fatal
	 */
	public boolean isFatal() {
		return fatal;
	}

	/**
	 * @param fatal the fatal to set
	 */
	public void setFatal(boolean fatal) {
		this.fatal = fatal;
	}
	
	  /**
	   * Returns the live array, not a copy, so writes through it change this object.
	   */
	  public String[] getCampoRequerido (){
	        return campoRequerido;
	    }

	  public void setCampoRequerido(String[] campoRequerido){
		  this.campoRequerido = campoRequerido;
	   }

	   public String getCampoRequerido(int pos) {
	        return campoRequerido[pos];
	    }
	  
	    /**
	     * Same bounds as getCampoRequerido(int); campoRequeridoCount is left unchanged.
	     */
	    public void setCampoRequerido(String campoRequerido, int pos) {
	        this.campoRequerido[pos] = campoRequerido;
	    }

		/**
		 * @return the campoRequeridoCount
		 */
		public int getCampoRequeridoCount() {
			return campoRequeridoCount;
		}

		/**
		 * @param campoRequeridoCount the campoRequeridoCount to set
		 */
		public void setCampoRequeridoCount(int campoRequeridoCount) {
			this.campoRequeridoCount = campoRequeridoCount;
		}

		/**
		 * @return the autentificacion
		 */
		public boolean isAutentificacion() {
			return autentificacion;
		}

		/**
		 * @param autentificacion the autentificacion to set
		 */
		public void setAutentificacion(boolean autentificacion) {
			this.autentificacion = autentificacion;
		}
		
		/**
		 * Loops a fixed five times rather than over the array length, so the array must have at
		 * least five slots. Afterwards slots 0 to 4 read the empty string instead of null, and
		 * campoRequeridoCount keeps its old value.
		 */
		public void limpiaCampoRequerido(){
	        for (int pos = 0; pos < 5; pos++) {
	            campoRequerido[pos] = "";
	        }
		}
}
