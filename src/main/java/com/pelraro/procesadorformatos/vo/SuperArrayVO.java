/*
 * Collects the parts of one response into a single serializable holder: a header, a summary,
 * fixed-size request, address and question arrays, and account and inquiry arrays sized on demand.
 * The no-argument constructor pre-fills the fixed arrays with blank objects. The account array and
 * both inquiry arrays stay null until initCuenta, initConsultaEfectuada or initConsEfectuada is
 * called with a capacity. Indexed accessors read and write straight into these arrays, so callers
 * must init first and keep positions below the capacity. Counters, error flags and a string list
 * sit beside the arrays, and no code here ties them to the arrays.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class SuperArrayVO implements Serializable{

		private static final long serialVersionUID = 1L;

		/**
		 * Starts as an empty string rather than null, so string methods on it work before any set.
		 */
		private String			intlCirculo = "";
		private int				tipoHitBC;
		//promotor 
		private boolean			fmtRegistro;
		private int				fmtAutProducto;
	    
		
		private CuentaVO[] cuentaVO;
		private EncabezadoVO encabezadoVO;
		private SolicitudVO[] solicitudVO;
		private DomicilioVO[] domicilioVO;
		private PreguntasVO[] preguntasVO;
		private ConsultaEfectuadaVO[] consultaEfectuadaVO;
		private ConsEfectuadaVO[] consEfectuadaVO;
		private ResumenVO resumenVO;
		private int contadorDireccion;
		private int contadorEmpleo;
		private int contadorCuenta;
		private boolean error;
		/**
		 * Left null by both constructors; only setXmlError fills it.
		 */
		private StringBuffer xmlError;
		private boolean errorXML;
		private boolean autenticacion;
		private boolean errorF;
		private ArrayList<String> al;
		private BioEvidenciaVO bioEvidenciaVO;

		/**
		 * Puts a new empty object in each of ten request slots, ten address slots and four
		 * question slots, so getSolicitudVO(pos) and getDomicilioVO(pos) return an object for pos
		 * 0 to 9, and getPreguntasVO(pos) for pos 0 to 3, without further setup.
		 */
		public SuperArrayVO() {
			encabezadoVO = new EncabezadoVO();
			solicitudVO = new SolicitudVO[10];
			resumenVO = new ResumenVO();
			domicilioVO = new DomicilioVO[10];
			
			for (int i = 0; i < 10; i++) {
				solicitudVO [i]= new SolicitudVO();
				domicilioVO[i] = new DomicilioVO();
			}
			
			preguntasVO = new PreguntasVO[4];
			
			for (int i = 0; i < 4; i++) {
				preguntasVO[i] = new PreguntasVO();
			}
			
			error = false;
			autenticacion= false;
			errorF = false;
			al = new ArrayList<String>();
			
			//promotor
			fmtRegistro		= false;
			fmtAutProducto	= 0;
			
		}

		/**
		 * Keeps the exact arrays and list passed in, so later changes made through the caller's
		 * references show here. resumenVO, the inquiry arrays and xmlError stay null, the counters
		 * stay 0 and intlCirculo stays "", unlike the no-argument constructor, which creates a
		 * summary object.
		 */
		public SuperArrayVO(CuentaVO[] cuentaVO, EncabezadoVO encabezadoVO,
				SolicitudVO[] solicitudVO, DomicilioVO[] domicilioVO, PreguntasVO[] preguntasVO, boolean error, boolean autenticacion, boolean errorF, ArrayList<String> al) {
			
			this.cuentaVO = cuentaVO;
			this.encabezadoVO = encabezadoVO;
			this.solicitudVO = solicitudVO;
			this.solicitudVO = solicitudVO;
			this.domicilioVO = domicilioVO;
			this.preguntasVO = preguntasVO;
			this.error = error;
			this.autenticacion = autenticacion;
			this.errorF = errorF;
			this.al= al;
			
		}
		/**
		 * Metodo que se encarga de inicializar el arreglo Cuenta
		 * @param capacidad Tamaño del arreglo
		 */
		public void initCuenta(int capacidad){
			// Each call replaces the previous array and drops any accounts stored before. A
			// capacity of 0 gives an empty array, and a negative one throws
			// NegativeArraySizeException. Right after this call, getCuentaVO(pos) returns a fresh
			// object for every pos below the capacity.
			cuentaVO = new CuentaVO[capacidad];
			for (int i = 0; i < capacidad; i++){
				cuentaVO[i] = new CuentaVO();
			}
		}
		
		public void initConsultaEfectuada(int capacidad){
			// Same pattern as initCuenta: the array is replaced and every slot is filled, so
			// capacity 3 gives blank objects in slots 0, 1 and 2.
			consultaEfectuadaVO = new ConsultaEfectuadaVO[capacidad];
			for (int i = 0; i < capacidad; i++){
				consultaEfectuadaVO[i] = new ConsultaEfectuadaVO();
			}
			
		}
		
	
		public void initConsEfectuada(int capacidad){
			// Builds a separate array from consultaEfectuadaVO; initialising one leaves the other
			// as it was.
			consEfectuadaVO = new ConsEfectuadaVO[capacidad];
			for (int i = 0; i < capacidad; i++){
				consEfectuadaVO[i] = new ConsEfectuadaVO();
			}
			
		}
		

		///////get and set ///////
		
		public SolicitudVO[] getSolicitudVO() {
			return solicitudVO;
		}

		public void setSolicitudVO(SolicitudVO[] solicitudVO) {
			this.solicitudVO = solicitudVO;
		}
		
		/**
		 * Plain array access, so after the no-argument constructor any pos above 9 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public SolicitudVO getSolicitudVO(int pos) {
			return solicitudVO[pos];
		}

		public void setSolicitudVO(SolicitudVO solicitudVO, int pos) {
			this.solicitudVO[pos] = solicitudVO;
		}

		public CuentaVO[] getCuentaVO() {
			return cuentaVO;
		}

		public void setCuentaVO(CuentaVO[] cuentaVO) {
			this.cuentaVO = cuentaVO;
		}

		public CuentaVO getCuentaVO(int pos) {
			// Throws NullPointerException when initCuenta has not run, because cuentaVO starts
			// null under the no-argument constructor.
			return cuentaVO[pos];
		}

		public void setCuentaVO(CuentaVO cuentaVO, int pos) {
			// Overwrites the slot in place; the array never grows, so pos must stay below the
			// capacity given to initCuenta.
			this.cuentaVO[pos] = cuentaVO;
		}

		public EncabezadoVO getEncabezadoVO() {
			return encabezadoVO;
		}

		public void setEncabezadoVO(EncabezadoVO encabezadoVO) {
			this.encabezadoVO = encabezadoVO;
		}
		
		/**
		 * The counters start at 0 and change only through their setters; nothing here increments
		 * them or checks them against the array sizes.
		 */
		public int getContadorDireccion() {
			return contadorDireccion;
		}

		public void setContadorDireccion(int contadorDireccion) {
			this.contadorDireccion = contadorDireccion;
		}

		public int getContadorEmpleo() {
			return contadorEmpleo;
		}

		public void setContadorEmpleo(int contadorEmpleo) {
			this.contadorEmpleo = contadorEmpleo;
		}

		public int getContadorCuenta() {
			return contadorCuenta;
		}

		public void setContadorCuenta(int contadorCuenta) {
			this.contadorCuenta = contadorCuenta;
		}

		public boolean getError() {
			return error;
		}

		public void setError(boolean error) {
			this.error = error;
		}
		
		public ConsultaEfectuadaVO[] getConsultaEfectuadaVO() {
			return consultaEfectuadaVO;
		}

		public void setConsultaEfectuadaVO(ConsultaEfectuadaVO[] consultaEfectuadaVO) {
			this.consultaEfectuadaVO = consultaEfectuadaVO;
		}
		
		
		public ConsultaEfectuadaVO getConsultaEfectuadaVO(int pos) {
			return consultaEfectuadaVO[pos];
		}

		public void setConsultaEfectuadaVO(ConsultaEfectuadaVO consultaEfectuadaVO, int pos) {
			this.consultaEfectuadaVO[pos] = consultaEfectuadaVO;
		}
		
		public ConsEfectuadaVO[] getConsEfectuadaVO() {
			return consEfectuadaVO;
		}

		public void setConsEfectuadaVO(ConsEfectuadaVO[] consEfectuadaVO) {
			this.consEfectuadaVO = consEfectuadaVO;
		}
		
		public ConsEfectuadaVO getConsEfectuadaVO(int pos) {
			return consEfectuadaVO[pos];
		}

		public void setConsEfectuadaVO(ConsEfectuadaVO consEfectuadaVO, int pos) {
			this.consEfectuadaVO[pos] = consEfectuadaVO;
		}

		public ResumenVO getResumenVO() {
			return resumenVO;
		}

		public void setResumenVO(ResumenVO resumenVO) {
			this.resumenVO = resumenVO;
		}
		
		/**
		 * Returns the stored buffer itself, so a caller's appends change the content held here.
		 */
		public StringBuffer getXmlError() {
			return xmlError;
		}

		public void setXmlError(StringBuffer xmlError) {
			this.xmlError = xmlError;
		}

		public boolean isErrorXML() {
			return errorXML;
		}

		public void setErrorXML(boolean errorXML) {
			this.errorXML = errorXML;
		}
		
		public DomicilioVO[] getDomicilioVO() {
			return domicilioVO;
		}

		public void setDomicilioVO(DomicilioVO[] domicilioVO) {
			this.domicilioVO = domicilioVO;
		}
		
		/**
		 * Addresses have no indexed setter, so callers fill a slot by changing the object this
		 * returns, or replace the whole array.
		 */
		public DomicilioVO getDomicilioVO(int pos) {
			return domicilioVO[pos];
		}

		public PreguntasVO[] getPreguntasVO() {
			return preguntasVO;
		}

		public void setPreguntasVO(PreguntasVO[] preguntasVO) {
			this.preguntasVO = preguntasVO;
		}
		
		public PreguntasVO getPreguntasVO(int pos) {
			return preguntasVO[pos];
		}
		
		public boolean isAutenticacion() {
			return autenticacion;
		}

		public void setAutenticacion(boolean autenticacion) {
			this.autenticacion = autenticacion;
		}
		
		public boolean getErrorF() {
			return errorF;
		}

		public void setErrorF(boolean errorF) {
			this.errorF = errorF;
		}

		
		
		/**
		 * Returns the list itself. It starts empty under the no-argument constructor, and under
		 * the other constructor it is whatever list was passed, null included.
		 */
		public ArrayList<String> getAl() {
			return al;
		}

		public void setAl(ArrayList<String> al) {
			this.al = al;
		}

		public BioEvidenciaVO getBioEvidenciaVO() {
			return bioEvidenciaVO;
		}

		public void setBioEvidenciaVO(BioEvidenciaVO bioEvidenciaVO) {
			this.bioEvidenciaVO = bioEvidenciaVO;
		}
		public String getIntlCirculo() {
			return intlCirculo;
		}

		public void setIntlCirculo(String intlCirculo) {
			this.intlCirculo = intlCirculo;
		}

		public int getTipoHitBC() {
			return tipoHitBC;
		}

		public void setTipoHitBC(int tipoHitBC) {
			this.tipoHitBC = tipoHitBC;
		}
		
		//promotor 
		public boolean isFmtRegistro() {
			return fmtRegistro;
		}

		public void setFmtRegistro(boolean fmtRegistro) {
			this.fmtRegistro = fmtRegistro;
		}

		public int getFmtAutProducto() {
			return fmtAutProducto;
		}

		public void setFmtAutProducto(int fmtAutProducto) {
			this.fmtAutProducto = fmtAutProducto;
		}
		
		
}
