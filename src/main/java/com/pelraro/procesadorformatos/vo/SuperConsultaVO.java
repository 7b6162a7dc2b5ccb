/*
 * Holds an array of inquiry records plus one string code. initConsultaEfectuada must size the
 * array before the bulk or indexed setters are used. The bulk setter copies selected fields from
 * each given record into a new object and places it in that existing array.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class SuperConsultaVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ConsultaEfectuadaVO[] consultaEfectuadaVO;
	
	//Circulo match almacena Inicial BC
	private String			intlCirculo = "";
	
	
	public void initConsultaEfectuada(int capacidad){
		consultaEfectuadaVO = new ConsultaEfectuadaVO[capacidad];
		for (int i = 0; i < capacidad; i++){
			consultaEfectuadaVO[i] = new ConsultaEfectuadaVO();
		}
		
	}
	
	public ConsultaEfectuadaVO[] getConsultaEfectuadaVO() {
		return consultaEfectuadaVO;
	} 

	// Copia cada elemento recibido en el arreglo ya inicializado
	public void setConsultaEfectuadaVO(ConsultaEfectuadaVO[] consultaEfectuadaVO) {

			// Writes into the array built by initConsultaEfectuada, so it throws
			// NullPointerException before that call and ArrayIndexOutOfBoundsException when the
			// input is longer than the capacity. With capacity 5 and 3 inputs, slots 0 to 2 get
			// copies and slots 3 and 4 keep their earlier objects. Only the nine fields listed are
			// carried over.
			for(int i=0; i< consultaEfectuadaVO.length;i++){
				ConsultaEfectuadaVO consultaNueva = new ConsultaEfectuadaVO();
				consultaNueva.setClaveOtorgante(consultaEfectuadaVO[i].getClaveOtorgante());
				consultaNueva.setClaveUnidadMonetaria(consultaEfectuadaVO[i].getClaveUnidadMonetaria());
				consultaNueva.setConsNuevo(consultaEfectuadaVO[i].getConsNuevo());
				consultaNueva.setCveContrato(consultaEfectuadaVO[i].getCveContrato());
				consultaNueva.setCveTipoResp(consultaEfectuadaVO[i].getCveTipoResp());
				consultaNueva.setFechaRegistro(consultaEfectuadaVO[i].getFechaRegistro());
				consultaNueva.setImporteContrato(consultaEfectuadaVO[i].getImporteContrato());
				consultaNueva.setNombreOtorgante(consultaEfectuadaVO[i].getNombreOtorgante());
				consultaNueva.setNumTelOtorgante(consultaEfectuadaVO[i].getNumTelOtorgante());
				this.consultaEfectuadaVO[i] = consultaNueva;
			}
	}
	
	public ConsultaEfectuadaVO getConsultaEfectuadaVO(int pos) {
		return consultaEfectuadaVO[pos];
	}

	public void setConsultaEfectuadaVO(ConsultaEfectuadaVO consultaEfectuadaVO, int pos) {
		this.consultaEfectuadaVO[pos] = consultaEfectuadaVO;
	}
	
	public String getIntlCirculo() {
		return intlCirculo;
	}

	public void setIntlCirculo(String  intlCirculo) {
		this.intlCirculo = intlCirculo;
	}
	
}
