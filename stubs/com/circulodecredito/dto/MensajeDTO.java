/*
 * Stand-in for outside code: the message bean that the library's caller hands in as
 * List<MensajeDTO> to respuestaINTL, respuestaINTLBuro and respuestaXML. No registry serves the
 * real class; this plain bean holds only the PLD message that the converters read.
 */
package com.circulodecredito.dto;

import java.io.Serializable;

public class MensajeDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mensajePLD;

	public String getMensajePLD() {
		return mensajePLD;
	}

	public void setMensajePLD(String mensajePLD) {
		this.mensajePLD = mensajePLD;
	}
}
