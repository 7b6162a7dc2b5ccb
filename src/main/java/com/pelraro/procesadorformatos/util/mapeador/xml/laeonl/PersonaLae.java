/*
 * One <Persona> entry, holding an eagerly created query detail section and an optional
 * RespuestaINTL text.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.laeonl;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Persona")
public class PersonaLae {

	private DetalleConsultaLae DetalleConsulta = new DetalleConsultaLae();
	@XStreamAlias("RespuestaINTL")
	private StringBuffer RespuestaINTL;
	
	/**
	 * Prepares the detail section first, skipping it if it is null, then sets RespuestaINTL to
	 * null when it is only whitespace, so that element is left out of the output.
	 */
	public void preparaObjeto(){
		if(DetalleConsulta != null)
			DetalleConsulta.preparaObjeto();
		if((RespuestaINTL!=null)&&(RespuestaINTL.toString().trim().length() == 0)){
			RespuestaINTL = null;
		}
	}
	
	public DetalleConsultaLae getDetalleConsulta() {
		return DetalleConsulta;
	}

	public void setDetalleConsulta(DetalleConsultaLae detalleConsulta) {
		DetalleConsulta = detalleConsulta;
	}

	public StringBuffer getRespuestaINTL() {
		return RespuestaINTL;
	}

	public void setRespuestaINTL(StringBuffer respuestaINTL) {
		RespuestaINTL = respuestaINTL;
	}
}
