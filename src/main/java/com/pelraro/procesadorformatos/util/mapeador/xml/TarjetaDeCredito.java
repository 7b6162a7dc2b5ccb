/*
 * Maps a <TarjetaDeCredito> element with three text children and can turn blank values into nulls
 * before the object is written out.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TarjetaDeCredito")
public class TarjetaDeCredito {

	@XStreamAlias("Tiene")
	private String Tiene;
	
	@XStreamAlias("NumeroCuenta")
	private StringBuffer NumeroCuenta;
	
	@XStreamAlias("LimiteCredito")
	private StringBuffer LimiteCredito;
	
	/**
	 * A field that is non-null but holds only whitespace becomes null, e.g. "  " becomes null
	 * while " 12 " is kept untrimmed. XStream omits null fields, so blank tags disappear from the
	 * output.
	 */
	public void preparaObjetos() {
		if ( this.Tiene != null && this.Tiene.toString().trim().length() == 0 ) {
			this.Tiene = null;
		}
		
		if ( this.NumeroCuenta != null && this.NumeroCuenta.toString().trim().length() == 0 ) {
			this.NumeroCuenta = null;
		}
		
		if ( this.LimiteCredito != null && this.LimiteCredito.toString().trim().length() == 0 ) {
			this.LimiteCredito = null;
		}		
	}

	public StringBuffer getNumeroCuenta() {
		return NumeroCuenta;
	}

	public void setNumeroCuenta(StringBuffer numeroCuenta) {
		NumeroCuenta = numeroCuenta;
	}

	public StringBuffer getLimiteCredito() {
		return LimiteCredito;
	}

	public void setLimiteCredito(StringBuffer limiteCredito) {
		LimiteCredito = limiteCredito;
	}


	public String getTiene() {
		return Tiene;
	}

	public void setTiene(String tiene) {
		Tiene = tiene;
	}
	
	
}
